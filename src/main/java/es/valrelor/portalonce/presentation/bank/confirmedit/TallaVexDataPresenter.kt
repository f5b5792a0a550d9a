/*
 * Loads the session's bank data and then, using the stored IBAN, the name data for its entity and
 * office, and passes both to the view together. It also submits an IBAN and routes the answer. The
 * load chain is onViewAttached, getBankData, successBank, successNameBank. bankData and iban are
 * kept as fields between these steps, and one progress indicator spans both queries.
 */
package es.valrelor.portalonce.presentation.bank.confirmedit

import app.interactors.GetSessionInfo
import app.interactors.QueryByEntityOffice
import app.interactors.QueryByIban
import app.tracking.AppTracker as Tracker2
import tallavex.TallaVexDataView
import es.valrelor.portalonce.domain.model.BankDataModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ErrorModel
import es.valrelor.portalonce.domain.model.NameBankDataModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.utils.slice4To8
import es.valrelor.portalonce.presentation.utils.slice8To12
import javax.inject.Inject

class TallaVexDataPresenter @Inject constructor(
    private val editBankDataInteractor: QueryByIban,
    private val bankDataInteractor: GetSessionInfo,
    private val getNameBankDataInteractor: QueryByEntityOffice,
    private val tracking: Tracker2
) : BasePresenter<TallaVexDataView>() {

    private var bankData: BankDataModel? = null
    private var iban: String? = null

    fun setIban(iban: String?) {
        this.iban = iban
    }

    fun tallaVexData(iban: String) {
        // editBankDataInteractor holds the IBAN as state, so it is set right before each execute.
        view.showProgress()
        editBankDataInteractor.setIban(iban)
        execute(
            interactor = editBankDataInteractor,
            onSuccess = { onSuccessEdit(it) }
        )
    }

    override fun onViewAttached() {
        getBankData()
    }

    private fun getBankData() {
        view.showProgress()
        execute(
            interactor = bankDataInteractor,
            onSuccess = { successBank(it) }
        )
    }

    private fun onSuccessEdit(model: DomainModel) {
        // Every response is cast to ErrorModel. An error id of zero goes to showError, which the
        // activity treats as the finished path. Any other id shows msgError in place, or an empty
        // string when it is null.
        val error = model as ErrorModel
        if (error.isIdErrorZero()) {
            view.showError(error.msgError)
        } else {
            view.showMessage(error.msgError ?: "")
        }
    }

    private fun successBank(model: DomainModel) {
        bankData = model as BankDataModel
        iban?.let { iban ->
            getNameBankDataInteractor.setEntityOffice(iban.slice4To8(), iban.slice8To12())
            execute(
                interactor = getNameBankDataInteractor,
                onSuccess = { successNameBank(it) }
            )
        }
    }

    private fun successNameBank(model: DomainModel) {
        view.hideProgress()
        val nameBank = model as NameBankDataModel
        // Nothing is shown if bankData was never set, but the progress is hidden either way.
        bankData?.let {
            view.showBankData(it)
            view.showNameBankData(nameBank)
        }
    }
}
