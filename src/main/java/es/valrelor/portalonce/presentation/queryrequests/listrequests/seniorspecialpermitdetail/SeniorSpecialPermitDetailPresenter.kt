/*
 * Loads the senior special permit detail for one request. When the view attaches, it shows
 * progress, gives the request code to the interactor and runs it through execute. The success
 * callback then hides progress and passes the model to the view.
 */
package es.valrelor.portalonce.presentation.queryrequests.listrequests.seniorspecialpermitdetail

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.SeniorSpecialPermitDetailModel
import es.valrelor.portalonce.domain.model.result.QueryRequestResult
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.GetCodeByRequest
import seniorpermit.SeniorSpecialPermitDetailView

class SeniorSpecialPermitDetailPresenter (

    private val getSeniorSpecialPermitDetailInteractor: GetCodeByRequest
) : BasePresenter<SeniorSpecialPermitDetailView>() {

    /**
     * The activity must assign this before attachView, because onViewAttached reads it at once.
     */
    lateinit var queryRequestResult: QueryRequestResult

    /**
     * Private and never reassigned here, so isGestionaEnabled always returns true.
     */
    private var loadingEnabled: Boolean = true

    override fun onViewAttached() = getDetail()

    override fun isGestionaEnabled() = loadingEnabled

    private fun getDetail() {
        view.showProgress()
        getSeniorSpecialPermitDetailInteractor.setCodeRequest(queryRequestResult.requestCode)
        execute(getSeniorSpecialPermitDetailInteractor, ::onSuccessGetDetail)
    }

    private fun onSuccessGetDetail(model: DomainModel) {
        view.hideProgress()

        // Unchecked cast: a model of any other type throws ClassCastException here.
        val detailModel = model as SeniorSpecialPermitDetailModel
        view.showDetail(detailModel)
    }
}
