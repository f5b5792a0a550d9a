/*
 * Loads a complete request's detail by code, year and type acronym once a view attaches.
 * requestForDetail shows progress, stores the three values on the interactor and runs it with
 * success as the callback. success casts the result to DetailRequestDetailModel, hands it to the
 * view and then hides progress.
 */
package es.valrelor.portalonce.presentation.queryrequests.listrequests.completedetail

import es.valrelor.portalonce.domain.model.DetailRequestDetailModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.result.QueryRequestResult
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.CodeYearTypeInteractor
import javax.inject.Inject
import app.detailcomplete.inject.DetailRequestDetailView

class DetailCompleteRequestPresenter
@Inject constructor(
        private val getDetailRequestInteractor: CodeYearTypeInteractor
) : BasePresenter<DetailRequestDetailView>() {
  // Filled in by the activity before attachView; the first read happens inside onViewAttached.
  lateinit var queryRequestResult: QueryRequestResult
  private var reloadEnabled = true

  override fun onViewAttached() {
    requestForDetail()
  }

  private fun success(model: DomainModel) {
    val detailRequestDetailModel = model as DetailRequestDetailModel
    view.showDetail(detailRequestDetailModel)
    view.hideProgress()
  }

  fun requestForDetail() {
    view.showProgress()
    // All three values must be stored on the interactor before execute, which runs it with
    // whatever values it holds.
    getDetailRequestInteractor.setCodeYearType(
            queryRequestResult.requestCode,
            queryRequestResult.requestYear,
            queryRequestResult.acronymType
    )
    execute(getDetailRequestInteractor, ::success)
  }

  override fun isGestionaEnabled() = reloadEnabled
}
