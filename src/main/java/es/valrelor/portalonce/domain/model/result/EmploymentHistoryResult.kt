/*
 * One employment history entry, with all six fields, dates included, held as non-null strings and
 * not parsed here.
 */
package es.valrelor.portalonce.domain.model.result

import es.valrelor.portalonce.domain.model.DomainModel

data class EmploymentHistoryResult (
    val changeReason : String,
    val contractCode : String,
    val center : String,
    val job : String,
    val startDate : String,
    val endDate : String,
) : DomainModel()
