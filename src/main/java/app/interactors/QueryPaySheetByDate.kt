/*
 * Takes a pay sheet type, a date and a payment method through setPaySheetParams and on run wraps
 * them in a PaySheetAmountRequest for DomainQueryApi.getDomainByQuery, returning its DomainModel.
 */
package app.interactors

import app.domain.repository.DomainQueryApi
import app.domain.request.PaySheetAmountRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class QueryPaySheetByDate(private val repository: DomainQueryApi): Interactor() {
    private var paySheetType = ""
    private var date = ""
    private var paymentMethod = ""

    /**
     * Each value is an empty string if setPaySheetParams was never called.
     */
    override suspend fun run(): DomainModel = repository.getDomainByQuery(PaySheetAmountRequest(paySheetType, date, paymentMethod))

    fun setPaySheetParams(paySheetType: String, date: String, paymentMethod: String) {
        this.paySheetType = paySheetType
        this.date = date
        this.paymentMethod = paymentMethod
    }
}
