/*
 * Maps an employment-history response into a domain model that holds the mapped history entries
 * next to the mapped error. Each entry's six text fields turn null into empty strings.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.employmenthistory.EmploymentHistoryItemResponse
import es.valrelor.portalonce.data.api.model.employmenthistory.EmploymentHistoryResponse
import es.valrelor.portalonce.domain.model.EmploymentHistoryModel
import es.valrelor.portalonce.domain.model.result.EmploymentHistoryResult

fun EmploymentHistoryResponse.toEmploymentHistoryModel(): EmploymentHistoryModel {
    // A null history becomes an empty list, not null; a response with two items gives a mutable
    // list of two results in the same order.
    val mappedHistory = this.history?.map { it.toEmploymentHistoryResult() }?.toMutableList() ?: arrayListOf()
    val mappedError = this.error.toErrorModel()

    return EmploymentHistoryModel(
        list = mappedHistory,
        errorModel = mappedError
    )
}

fun EmploymentHistoryItemResponse.toEmploymentHistoryResult() = EmploymentHistoryResult(
    changeReason = changeReason.orEmpty(),
    contractCode = contractCode.orEmpty(),
    center = center.orEmpty(),
    job = job.orEmpty(),
    startDate = startDate.orEmpty(),
    endDate = endDate.orEmpty()
)
