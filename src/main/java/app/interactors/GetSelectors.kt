/*
 * Fetches a SelectorListModel from PaySheetApi using only year and month. It reuses PaySheetQuery,
 * so the order, pay sheet type and place slots are filled with empty strings.
 */
package app.interactors

import app.domain.repository.PaySheetApi
import app.domain.request.PaySheetQuery
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.SelectorListModel

class GetSelectors internal constructor(private val repository: PaySheetApi) :
        Interactor() {

    private var year = ""
    private var month = ""

    override suspend fun run(): SelectorListModel {
        val parameters = PaySheetQuery(year, month, "", "", "")
        return repository.getSelectorListForRequest(parameters)
    }

    fun setYearMonth(year: String, month: String) {
        this.year = year
        this.month = month
    }


}
