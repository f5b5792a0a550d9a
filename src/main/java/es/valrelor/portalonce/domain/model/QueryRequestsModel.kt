/*
 * Query request results paired with an error that cannot be null.
 */
package es.valrelor.portalonce.domain.model

import es.valrelor.portalonce.domain.model.result.QueryRequestResult

data class QueryRequestsModel (
    val list: List<QueryRequestResult>,
    val error: ErrorModel
): DomainModel()
