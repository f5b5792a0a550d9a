/*
 * Loads the detail of one cancel-particular-matter request by its code as soon as a view is
 * attached. It shows progress, sets the code on the interactor and runs it, with
 * onSuccessGetDetail as the callback. That callback hides progress and then either passes the
 * model to the view or shows the model's error message and finishes.
 */
package es.valrelor.portalonce.presentation.queryrequests.listrequests.cancelparticularmatter

import cancelmatter.CancelParticularMatterDetailView
import es.valrelor.portalonce.domain.model.CancelParticularMatterDataModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.result.QueryRequestResult
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.GetByCode

class CancelParticularMatterDetailPresenter constructor(
        private val getCancelParticularMatterDataInteractor: GetByCode
) : BasePresenter<CancelParticularMatterDetailView>() {

  /**
   * Set by the activity before attachView; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var queryRequestResult: QueryRequestResult

  /**
   * Nothing in this class changes it, so isGestionaEnabled returns true.
   */
  private var reloadEnabled = true

  override fun onViewAttached() {
    getDetail()
  }

  private fun getDetail() {
    view.showProgress()
    // The interactor keeps the code as state, so it has to be set before execute runs it.
    getCancelParticularMatterDataInteractor.setCode(queryRequestResult.requestCode)
    execute(getCancelParticularMatterDataInteractor, ::onSuccessGetDetail)
  }

  private fun onSuccessGetDetail(model: DomainModel) {
    view.hideProgress()
    val detailRequest = model as CancelParticularMatterDataModel
    // A null msgError is shown as an empty string.
    if (detailRequest.errorModel.isSuccess())
      view.showCancelParticularMatterDetail(detailRequest)
    else
      view.showErrorAndFinish(detailRequest.errorModel.msgError.orEmpty(), false)
  }

  override fun isGestionaEnabled() = reloadEnabled
}
