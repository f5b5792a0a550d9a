/*
 * Decides which IBAN the edit screen starts with and checks the one the user submits. lastIban
 * holds the IBAN first shown, taken from the extra or from the session data. A submission equal to
 * it is refused.
 */
package es.valrelor.portalonce.presentation.bank.edit

import utils.StringUtils
import app.interactors.GetSessionInfo
import app.tracking.AppTracker as Tracker2
import es.valrelor.portalonce.domain.model.BankDataModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.MethodPayBank
import es.valrelor.portalonce.presentation.common.BasePresenter
import editbank.EditBankDataView
import javax.inject.Inject

class EditBankDataPresenter @Inject constructor(
    private val bankDataInteractor: GetSessionInfo,
    private val tracking: Tracker2
) : BasePresenter<EditBankDataView>() {

    private var lastIban: String = ""

    fun loadInitialIban(extra: String?) {
        if (extra != null) {
            // Only a non-blank extra is used. A null or blank extra falls back to the session
            // data, which also sets lastIban.
            if (extra.isBlank()) getBankData() else { lastIban = extra; view.showIban(extra) }
        } else getBankData()
    }

    override fun onViewAttached() {}

    private fun getBankData() {
        view.showProgress()
        execute(
            interactor = bankDataInteractor,
            onSuccess = { successBank(it) }
        )
    }

    private fun successBank(model: DomainModel) {
        view.hideProgress()
        val bankDataModel = model as BankDataModel
        val iban = bankDataModel.iban
        // A cheque payer gets the closing dialog, and neither the field nor lastIban is filled.
        if (bankDataModel.methodPay == MethodPayBank.CHEQUE) view.showChequeError()
        else {
            view.showIban(bankDataModel.iban)
            lastIban = bankDataModel.iban
        }
    }
    fun validateIbanLength(iban: String) {
      if (StringUtils.hasLength(iban, 24))
        view.hideKeyboard2()
    }

    fun onIbanSubmit(iban: String) {
        if (isValidIban(iban)) view.navigateToConfirm(iban)
    }

    private fun isValidIban(iban: String): Boolean {
        var isValid = true
        // Both checks always run, so an IBAN that is badly formatted and also unchanged shows two
        // dialogs.
        if (!StringUtils.isValidFormat(iban)) {
            isValid = false
            view.showInvalidIban()
        }
        if (iban == lastIban) {
            isValid = false
            view.showBankDataError()
        }
        return isValid
    }

}
