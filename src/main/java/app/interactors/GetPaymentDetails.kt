/*
 * Forwards product, date and amount strings, as stored by setParameters, to
 * CommissionsApi.getErrorForThree and returns its DomainModel. Any value not set is sent as an
 * empty string.
 */
package app.interactors

import app.domain.repository.CommissionsApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetPaymentDetails internal constructor(private val repository: CommissionsApi) :
        Interactor() {

    private var product = ""
    private var date = ""
    private var amount = ""

    override suspend fun run(): DomainModel {
        return repository.getErrorForThree(product, date, amount)
    }

    fun setParameters(product: String, date: String, amount: String) {
        this.product = product
        this.date = date
        this.amount = amount
    }
}
