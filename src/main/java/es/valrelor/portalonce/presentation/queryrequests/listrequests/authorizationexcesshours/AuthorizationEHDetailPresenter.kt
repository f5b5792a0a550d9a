/*
 * Loads the excess-hours authorization detail for one request. When the view attaches, it shows
 * progress, passes the request's code, year and acronym type to the interactor and executes it.
 * success casts the result and hands it to the view before hiding progress.
 */
package es.valrelor.portalonce.presentation.queryrequests.listrequests.authorizationexcesshours

import authorizationexcesshours.AuthorizationEHDetailView
import es.valrelor.portalonce.domain.model.DetailAuthorizationRequestDetailModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.result.QueryRequestResult
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.SubmitCodeYearType

class AuthorizationEHDetailPresenter(private val getAuthorizationEHDetailInteractor: SubmitCodeYearType) : BasePresenter<AuthorizationEHDetailView>() {
    override fun isGestionaEnabled(): Boolean = true
    lateinit var queryRequestResult: QueryRequestResult

    private fun success(output: DomainModel) {
        // success expects the interactor to deliver a DetailAuthorizationRequestDetailModel; any
        // other DomainModel fails this cast.
        val authorizationRequestDetailModel = output as DetailAuthorizationRequestDetailModel
        view.showAuthorizationDetail(authorizationRequestDetailModel)
        view.hideProgress()
    }

    override fun onViewAttached() {
        requestAuthorizationDetail()
    }

    private fun requestAuthorizationDetail() {
        view.showProgress()
        // The parameters are set on the interactor before execute so that the run uses this
        // request.
        getAuthorizationEHDetailInteractor.setCodeYearType(queryRequestResult.requestCode, queryRequestResult.requestYear, queryRequestResult.acronymType)
        execute(getAuthorizationEHDetailInteractor, ::success)
    }
}
