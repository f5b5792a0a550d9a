/*
 * One formative history entry, with hours and dates kept as non-null strings alongside a document
 * id and file name.
 */
package es.valrelor.portalonce.domain.model.result

import es.valrelor.portalonce.domain.model.DomainModel

data class FormativeHistoryResult (
    val formativeDescription : String,
    val assistanceType : String,
    val hours : String,
    val startDate : String,
    val endDate : String,
    val idDoc : String,
    val nameFile: String
): DomainModel()
