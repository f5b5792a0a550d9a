/*
 * Turns formative history API responses into domain results, replacing each missing text field
 * with an empty string so the results hold no nulls; the list function applies the single-item
 * mapping to each element in order.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.formativehistory.FormativeHistoryResponse
import es.valrelor.portalonce.domain.model.result.FormativeHistoryResult

/**
 * Reads its elements from myList, not from the list it is called on, and returns a new list of the
 * same length and order.
 */
fun ArrayList<FormativeHistoryResponse>.toFormativeHistoryList(myList: ArrayList<FormativeHistoryResponse>): ArrayList<FormativeHistoryResult> {
    val formativeHistoryList = ArrayList<FormativeHistoryResult>()

    myList.forEach {
        formativeHistoryList.add(it.toFormativeHistory())
    }

    return formativeHistoryList
}

/**
 * For example, a response with null hours and null endDate gives "" for both.
 */
fun FormativeHistoryResponse.toFormativeHistory(): FormativeHistoryResult {

    return FormativeHistoryResult(
            this.formativeDescription ?: "",
            this.assistanceType ?: "",
            this.hours ?: "",
            this.startDate ?: "",
            this.endDate ?: "",
            this.idDoc ?: "",
            this.nameFile ?: ""
    )

}
