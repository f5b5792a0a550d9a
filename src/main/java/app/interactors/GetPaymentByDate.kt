/*
 * Requests a liquidation report for one product and date from CommissionsApi. setProductDate
 * stores both strings, which stay empty until it is called, and run forwards them in product, date
 * order.
 */
package app.interactors

import app.domain.repository.CommissionsApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetPaymentByDate internal constructor(private val repository: CommissionsApi) :
        Interactor() {

    private var product = ""
    private var date = ""

    override suspend fun run(): DomainModel {
        return repository.getLiquidationReportByRange(product, date)
    }

    fun setProductDate(product: String, date: String) {
        this.product = product
        this.date = date
    }
}
