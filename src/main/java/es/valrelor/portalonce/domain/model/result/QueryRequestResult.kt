/*
 * One request entry with its type, acronym, code, date, status and year, all held as non-null
 * strings.
 */
package es.valrelor.portalonce.domain.model.result

import es.valrelor.portalonce.domain.model.DomainModel

data class QueryRequestResult(
    val requestType: String,
    val acronymType: String,
    val requestCode: String,
    val requestDate: String,
    val requestStatus: String,
    val requestYear: String
) : DomainModel()
