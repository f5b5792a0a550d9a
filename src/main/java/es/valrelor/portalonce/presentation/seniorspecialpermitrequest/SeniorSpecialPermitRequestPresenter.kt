/*
 * Loads the permit explanation texts when the view attaches and sends the permit request for a
 * chosen start date. Both calls go through execute, and their success callbacks cast the result to
 * the model each use case returns. Submission first rejects an empty date, then stores the date on
 * the interactor and runs it. An ErrorModel with a zero error id counts as success.
 */
package es.valrelor.portalonce.presentation.seniorspecialpermitrequest

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ErrorModel
import es.valrelor.portalonce.domain.model.SeniorSpecialPermitTextModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.DateFromInteractor
import app.interactors.FetchAll
import app.di.seniorspecialpermitrequest.SeniorSpecialPermitRequestView

class SeniorSpecialPermitRequestPresenter(
  private val getSeniorSpecialPermitText: FetchAll,
  private val requestSeniorSpecialPermitInteractor: DateFromInteractor
) : BasePresenter<SeniorSpecialPermitRequestView>() {

  /**
   * Never changed in this class, so isGestionaEnabled always returns true.
   */
  private var keepAlive: Boolean = true

  override fun onViewAttached() {
    view.showProgress()

    execute(
      getSeniorSpecialPermitText,
      ::onSuccessText,
      genericError = ::onErrorText)
  }

  private fun onSuccessText(domainModel: DomainModel) {
    view.hideProgress()

    // Assumes the text use case returns this model; any other type fails the cast.
    val model = domainModel as SeniorSpecialPermitTextModel

    view.showPermitRange(model.headerText, model.infoText)
  }

  private fun onErrorText() {
    view.showRetry()
  }

  fun launchService(dateFrom: String) {
    view.showProgress()
    // The date must be set before execute, because the interactor carries the date itself.
    requestSeniorSpecialPermitInteractor.setDateFrom(dateFrom)
    execute(requestSeniorSpecialPermitInteractor, ::onSuccessRequest)
  }

  fun submitRequest(date: String) {
    if (validateDate(date)) {
      launchService(date)
    }
  }

  private fun onSuccessRequest(domainModel: DomainModel) {
    val model = domainModel as ErrorModel
    view.hideProgress()

    if (model.isIdErrorZero()) {
      view.onRequestSuccess()
    } else {
      // A non-zero error with no message shows nothing beyond hiding the progress.
      val msgError = model.msgError
      if (msgError != null) {
        view.showMessage(msgError)
      }
    }
  }

  private fun validateDate(dateFrom: String): Boolean {
    return if (dateFrom.isEmpty()) {
      view.showEmptyDateError()
      // The spinner is hidden on both branches.
      hideSpinner()
      false
    } else {
      hideSpinner()
      true
    }
  }

  override fun isGestionaEnabled(): Boolean {
    return keepAlive
  }
}
