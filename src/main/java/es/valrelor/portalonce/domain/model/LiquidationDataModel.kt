/*
 * Wraps a nullable list of report entries; equality compares the lists element by element, and a
 * null list hashes to 0.
 */
package es.valrelor.portalonce.domain.model

data class LiquidationDataModel(
    val report: List<ReportModel>?
) : DomainModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiquidationDataModel) return false

        if (report != other.report) return false

        return true
    }

    override fun hashCode(): Int {
        return report?.hashCode() ?: 0
    }
}
