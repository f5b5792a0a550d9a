/*
 * Pairs an optional LiquidationDataModel with an optional error; both may be null at once, and
 * equality and hashing treat null as an ordinary value.
 */
package es.valrelor.portalonce.domain.model

data class LiquidationReportModel(
    val data: LiquidationDataModel?,
    val error: ErrorModel?
) : DomainModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiquidationReportModel) return false

        if (data != other.data) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        // A null data field seeds the hash with 0, and a null error adds 0 after the
        // multiply-by-31 step.
        var result = data?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }
}
