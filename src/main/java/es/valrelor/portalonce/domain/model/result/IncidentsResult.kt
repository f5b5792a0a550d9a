/*
 * One incident entry, with day count, min and both dates kept as non-null strings and not parsed
 * here.
 */
package es.valrelor.portalonce.domain.model.result

import es.valrelor.portalonce.domain.model.DomainModel

data class IncidentsResult (
    val incidentDescription: String,
    val denominationTypeDay: String,
    val numberDays: String,
    val min: String,
    val startDate: String,
    val endDate: String,
): DomainModel()
