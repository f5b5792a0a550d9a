/*
 * Pairs a salary category with a professional category, both as strings.
 */
package es.valrelor.portalonce.domain.model

data class ProfessionalDataModel (
    val salaryCategory: String,
    val professionalCategory: String
) : DomainModel()
