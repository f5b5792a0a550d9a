/*
 * Holds a single text value, empty by default, and compares and hashes instances by that text
 * alone.
 */
package es.valrelor.portalonce.domain.model

data class LoginInfoModel(
    val text: String = ""
) : DomainModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginInfoModel) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }
}
