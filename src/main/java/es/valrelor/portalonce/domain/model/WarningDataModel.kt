/*
 * Describes one warning by its type code, name, optional description and section id.
 */
package es.valrelor.portalonce.domain.model

data class WarningDataModel(
    val typeWarning: String,
    val nameWarning: String,
    val descriptionWarning: String?,
    val idSection: Int
) : DomainModel() {
    /**
     * Only the exact text "M" matches, so "m" or " M" returns false.
     */
    fun isMonthly() = typeWarning == "M"
}
