/*
 * Collects a pay sheet payment request of ten values, all set together by setPayment, and submits
 * it as a RequestPaySheetModel to getDomainByPayload on each run.
 */
package app.interactors

import app.domain.repository.DomainQueryApi
import app.domain.request.RequestPaySheetModel
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class PaySheetPaymentInteractor(
        private val repository: DomainQueryApi
) : Interactor() {

    /**
     * If run happens before setPayment, these defaults (false and empty strings) are sent. Each
     * setPayment call replaces every field at once.
     */
    private var retroactive: Boolean = false
    private var withholding: Boolean = false
    private var paySheetType: String = ""
    private var descriptionPaySheetType: String = ""
    private var date: String = ""
    private var amount: String = ""
    private var paymentMethod: String = ""
    private var descriptionPaymentMethod: String = ""
    private var iban: String = ""
    private var accruedCalculation: String = ""

    override suspend fun run(): DomainModel {
        // Arguments are passed by position, so this order must match the RequestPaySheetModel
        // constructor. setPayment takes its parameters in the same order, which keeps call sites
        // and this line aligned.
        val request = RequestPaySheetModel(paySheetType, descriptionPaySheetType, date, retroactive, amount,
                paymentMethod, descriptionPaymentMethod, iban, withholding, accruedCalculation)
        return repository.getDomainByPayload(request)
    }

    fun setPayment(paySheetType: String, descriptionPaySheetType: String, date: String,
                   retroactive: Boolean, amount: String, paymentMethod: String, descriptionPaymentMethod: String,
                   iban: String, withholding: Boolean, accruedCalculation: String) {
        // Assignment order does not matter, since every field is written and the fields are read
        // only in run.
        this.paySheetType = paySheetType
        this.date = date
        this.retroactive = retroactive
        this.amount = amount
        this.paymentMethod = paymentMethod
        this.iban = iban
        this.withholding = withholding
        this.accruedCalculation = accruedCalculation
        this.descriptionPaymentMethod = descriptionPaymentMethod
        this.descriptionPaySheetType = descriptionPaySheetType
    }
}
