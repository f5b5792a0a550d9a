package es.valrelor.portalonce.domain.model

/**
 * Holds the warnings together with an error model; warnings may be null.
 */
data class WarningsOnceModel(
    val warnings: List<WarningDataModel>?,
    val error: ErrorModel
) : DomainModel() {
    // A missing warnings list counts as having a monthly warning
    fun getHasMonthlyWarning() = warnings?.any { it.isMonthly() } ?: true
}
