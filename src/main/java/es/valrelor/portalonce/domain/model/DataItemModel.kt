/*
 * Pairs a code with its value plus a private showMessage flag; all three fields decide equality
 * and the hash.
 */
package es.valrelor.portalonce.domain.model

/**
 * Modelo de los datos de un item a nivel de dominio
 */
class DataItemModel(val code: String, val value: String, private val showMessage: Boolean) : DomainModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataItemModel) return false

        if (code != other.code) return false
        if (value != other.value) return false
        if (showMessage != other.showMessage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + value.hashCode()
        // The boolean is the last field mixed in, so two items that differ only in showMessage
        // have hashes exactly 1 apart.
        result = 31 * result + (if (showMessage) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "DataItemModel(code=$code, value=$value, showMessage=$showMessage)"
    }
}
