/*
 * Loads the session's bank data once the view attaches and chooses which view method shows it.
 * requestData shows progress and runs the GetSessionInfo interactor through the base class's
 * execute, with success as the callback. success stores the result, which must be a BankDataModel
 * or the cast throws, and then hides progress. A CHEQUE payment method is reported as an error;
 * any other method shows the data, and onEditClicked reuses the stored model.
 */
package es.valrelor.portalonce.presentation.bank

import bank.BankDataView
import es.valrelor.portalonce.domain.model.BankDataModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.MethodPayBank
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.GetSessionInfo
import app.tracking.AppTracker as Tracker2

class BankDataPresenter(
  private val bankDataInteractor: GetSessionInfo,
  private val tracking: Tracker2
) : BasePresenter<BankDataView>() {

  private lateinit var bankData: BankDataModel

  private var firstLoad: Boolean = true

  override fun onViewAttached() {
    requestData()
  }

  override fun isGestionaEnabled(): Boolean = firstLoad

  private fun requestData() {
    view.showProgress()

    execute(
      interactor = bankDataInteractor,
      onSuccess = ::success
    )
  }

  private fun success(result: DomainModel) {
    bankData = result as BankDataModel
    view.hideProgress()

    when (bankData.methodPay) {
      MethodPayBank.CHEQUE -> view.showChequeError()
      else -> {
        view.showBankData(bankData)
      }
    }
  }

  fun onEditClicked() {
    // Ignored until success has assigned bankData.
    if (!::bankData.isInitialized) return
    view.onEditBankData(bankData)
  }
}
