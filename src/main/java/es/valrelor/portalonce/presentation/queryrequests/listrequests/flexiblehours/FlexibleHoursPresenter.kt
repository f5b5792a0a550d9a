/*
 * Loads the detail of a flexible-schedule request. requestFlexibleScheduleDetail shows progress
 * and passes the request's code, year and type to the interactor. It then runs the interactor
 * through execute, with success as the result callback. success casts the model, hands it to the
 * view and hides progress.
 */
package es.valrelor.portalonce.presentation.queryrequests.listrequests.flexiblehours

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.FlexibleScheduleDetailModel
import es.valrelor.portalonce.domain.model.result.QueryRequestResult
import es.valrelor.portalonce.presentation.common.BasePresenter
import flexiblehoursview.FlexibleHoursView
import app.interactors.QueryByCodeYearType
import javax.inject.Inject

class FlexibleHoursPresenter @Inject constructor(private val flexibleScheduleInteractor: QueryByCodeYearType) :
    BasePresenter<FlexibleHoursView>() {

  private var retryEnabled = true
  override fun isGestionaEnabled() = retryEnabled
  /**
   * The activity sets this before attachView. Reading it while it is unset throws
   * UninitializedPropertyAccessException.
   */
  lateinit var queryRequestResult: QueryRequestResult

  override fun onViewAttached() {
    requestFlexibleScheduleDetail()
  }

  private fun success(model: DomainModel) {

    // The cast throws ClassCastException if the interactor returns any other kind of DomainModel.
    val detailModel = model as FlexibleScheduleDetailModel
    view.showFlexibleScheduleDetail(detailModel)
    view.hideProgress()
  }

  fun requestFlexibleScheduleDetail() {
    view.showProgress()
    flexibleScheduleInteractor.setCodeYearType(
        code = queryRequestResult.requestCode,
        year = queryRequestResult.requestYear,
        type = queryRequestResult.acronymType
    )
    // The interactor must get its code, year and type before execute runs it, which is why
    // setCodeYearType comes first.
    execute(flexibleScheduleInteractor, ::success)
  }
}
