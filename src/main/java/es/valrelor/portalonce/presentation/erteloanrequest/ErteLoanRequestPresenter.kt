/*
 * Checks the entered amount, looks for an earlier ERTE loan request and sends the new one. A valid
 * amount runs getErteLoanInteractor; onSuccessGetLoan then either sends right away or asks the
 * view to confirm a replacement, and that confirmation comes back through sendErteLoanRequest.
 * Both sending paths end in onSuccessSendRequest.
 */
package es.valrelor.portalonce.presentation.erteloanrequest

import erteloanrequest.ErteLoanRequestView
import app.interactors.GetOrderSummary
import app.interactors.RequestByReference
import app.tracking.AppTracker as Tracker2
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ErrorModel
import es.valrelor.portalonce.domain.model.ErteLoanModel
import es.valrelor.portalonce.presentation.common.BasePresenter

class ErteLoanRequestPresenter(
    private val requestErteLoanInteractor: RequestByReference,
    private val getErteLoanInteractor: GetOrderSummary,
    private val tracking: Tracker2
) : BasePresenter<ErteLoanRequestView>() {

    override fun onViewAttached() {

    }

    fun requestErteLoan() {
        if (view.getAmount().isNotEmpty()) {
            try {
                // A comma decimal is turned into a dot, so "12,5" becomes 12.5. Non-numeric text
                // makes toFloat throw, and the empty catch lets control reach showAmountError.
                val amount = view.getAmount().replace(",", ".")
                val floatAmount = amount.toFloat()
                // Only amounts between 1 and 800 are accepted
                if (1 <= floatAmount && floatAmount <= 800) {
                    execute(getErteLoanInteractor, ::onSuccessGetLoan)
                    return
                }
            } catch (e: Exception) {}
        }
        view.showAmountError()
    }

    private fun onSuccessGetLoan(result: DomainModel) {
        val loan = (result as ErteLoanModel).data
        // The !! throws NullPointerException when data or its amount is null.
        val amount = loan?.amount!!
        // A previous request exists unless its amount is empty or starts with "0"
        if (amount.startsWith("0") || amount.isEmpty()) {
            // The raw field text, not the comma-converted value, is used as the reference.
            val reference = view.getAmount()
            requestErteLoanInteractor.setReference(reference)
            execute(requestErteLoanInteractor, ::onSuccessSendRequest)
        } else {
            view.showReplaceAmountDialog(loan?.amount!!, loan?.date!!)
        }
    }

    fun sendErteLoanRequest(amount: String) {
        // The amount is set on the interactor before execute, because the send request reads it
        // from there.
        requestErteLoanInteractor.setReference(amount)
        execute(requestErteLoanInteractor, ::onSuccessSendRequest)
    }

    private fun onSuccessSendRequest(result: DomainModel) {
        val response = result as ErrorModel

        // An idError of 0 is success. Any other value shows msgError, or "" when it is absent.
        if (response.idError == 0) {
            view.onRequestSuccess()
        } else {
            val message = response.msgError ?: ""
            view.showError(message)
        }


    }

    private var firstLoad = true
    override fun isGestionaEnabled(): Boolean {
        return firstLoad
    }

}
