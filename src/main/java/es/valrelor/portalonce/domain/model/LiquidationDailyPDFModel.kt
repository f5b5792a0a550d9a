/*
 * Carries an optional file string and an optional error, either or both of which may be null.
 */
package es.valrelor.portalonce.domain.model

data class LiquidationDailyPDFModel(
    val file: String?,
    val error: ErrorModel?
) : DomainModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiquidationDailyPDFModel) return false

        if (file != other.file) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so an instance with both fields null hashes to 31 * 0 + 0 =
        // 0.
        var result = file?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }
}
