/*
 * Fetches the withholding selector list for a year and order number. setYearAndOrder stores both,
 * and run wraps them in a WithholdingCertificateQuery for getWithholdingSelectorList. run returns
 * SelectorListModel, and the stored values persist across runs.
 */
package app.interactors

import app.domain.repository.WithholdingCertificateApi
import app.domain.request.WithholdingCertificateQuery
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.SelectorListModel

class SelectorListInteractor(
        private val repository: WithholdingCertificateApi
) : Interactor() {

    private var year: String = ""
    private var orderNumber: String = ""

    override suspend fun run(): SelectorListModel {
        val request = WithholdingCertificateQuery(year, orderNumber)
        return repository.getWithholdingSelectorList(request)
    }

    fun setYearAndOrder(year: String, orderNumber: String) {
        this.year = year
        this.orderNumber = orderNumber
    }

}
