/*
 * Pairs a list of employment history results with the ErrorModel describing the outcome.
 */
package es.valrelor.portalonce.domain.model

import es.valrelor.portalonce.domain.model.result.EmploymentHistoryResult

data class EmploymentHistoryModel(
    val list: List<EmploymentHistoryResult>,
    val errorModel: ErrorModel
) : DomainModel()
