/*
 * Drives the paper pay sheet screen. onViewAttached loads the saved choice through LoadYearList
 * and ticks the switch from the result. setPaySheetPaper sends a new choice through
 * ToggleInteractor and then reports it back to the view.
 */
package es.valrelor.portalonce.presentation.paysheetpaper

import app.interactors.LoadYearList
import app.interactors.ToggleInteractor
import app.paysheetpaper.PaySheetPaperView
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.result.ModelResult
import es.valrelor.portalonce.presentation.common.BasePresenter

class PaySheetPaperPresenter(
  private val requestPaySheetPaperInteractor: ToggleInteractor,
  private val getPaySheetPaperInteractor: LoadYearList
): BasePresenter<PaySheetPaperView>() {

  /**
   * Remembers the last choice sent so the success callback can report it; only setPaySheetPaper
   * writes it.
   */
  private var sendPaySheetPaper = false
  override fun isGestionaEnabled(): Boolean = true

  override fun onViewAttached() {
    requestPaySheetPaper()
  }

  fun requestPaySheetPaper() {
    view.showProgress()
    execute(getPaySheetPaperInteractor, onSuccess = ::onGetPaySheetPaperSuccess)
  }

  fun setPaySheetPaper(sendPaySheetPaper: Boolean) {
    this.sendPaySheetPaper = sendPaySheetPaper
    view.showProgress()
    // The interactor is set before execute, so it runs with this choice.
    requestPaySheetPaperInteractor.setEnabled(sendPaySheetPaper)
    execute(requestPaySheetPaperInteractor, onSuccess = ::onSetPaySheetPaperStatusSuccess)
  }

  private fun onGetPaySheetPaperSuccess(model: DomainModel) = with(view) {
    hideProgress()
    // The loaded model must be a ModelResult; any other type throws here.
    setSwitchChecked((model as ModelResult).isSuccess)
  }

  private fun onSetPaySheetPaperStatusSuccess(model: DomainModel) = with(view) {
    hideProgress()
    showSendResult(sendPaySheetPaper)
  }
}
