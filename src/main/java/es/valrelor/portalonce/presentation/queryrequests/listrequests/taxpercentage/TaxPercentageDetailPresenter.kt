/*
 * Fetches the tax percentage detail for a chosen request and hands it to the view. Attaching the
 * view triggers getDetail, which shows progress, sets the request code on the interactor and runs
 * it. The success callback hides progress, casts the result and calls showDetail.
 */
package es.valrelor.portalonce.presentation.queryrequests.listrequests.taxpercentage

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.RenvoVanDetailModel
import es.valrelor.portalonce.domain.model.result.QueryRequestResult
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.RequestByCode
import taxpercent.TaxPercentageDetailView

class TaxPercentageDetailPresenter (
    private val getTaxPercentageDetailInteractor: RequestByCode
) : BasePresenter<TaxPercentageDetailView>() {

    /**
     * Must be set by the activity before attachView, since onViewAttached uses it straight away.
     */
    lateinit var queryRequestResult: QueryRequestResult

    /**
     * Never changed in this class, so isGestionaEnabled always reports true.
     */
    private var loadingEnabled: Boolean = true

    override fun onViewAttached() = getDetail()

    override fun isGestionaEnabled() = loadingEnabled

    private fun getDetail() {
        view.showProgress()
        getTaxPercentageDetailInteractor.setCodeRequest(queryRequestResult.requestCode)
        execute(getTaxPercentageDetailInteractor, ::onSuccessGetDetail)
    }

    private fun onSuccessGetDetail(model: DomainModel) {
        view.hideProgress()

        // The cast assumes this interactor returns a RenvoVanDetailModel; any other
        // model throws ClassCastException.
        val detailModel = model as RenvoVanDetailModel
        view.showDetail(detailModel)
    }
}
