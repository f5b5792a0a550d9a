/*
 * Loads the detail of one holiday request and hands it to the view. The request's acronymType
 * picks one of three interactors: one keyed by code and type for vendor detail, one for non-vendor
 * detail, and one keyed by code and year for the general detail. Each path shows progress, sets
 * the interactor's parameters and runs it through the base class's execute with a callback of its
 * own. Each callback casts the model to the type its path expects and hides progress. The vendor
 * and non-vendor callbacks show the error message instead of the detail when idError is 1.
 */
package es.valrelor.portalonce.presentation.queryrequests.listrequests.holidaysdetail

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.HolidaysDetailModel
import es.valrelor.portalonce.domain.model.HolidaysDetailNoVendorModel
import es.valrelor.portalonce.domain.model.HolidaysDetailVendorModel
import es.valrelor.portalonce.domain.model.result.QueryRequestResult
import es.valrelor.portalonce.presentation.common.BasePresenter
import holidaysdetailview.HolidaysDetailView
import app.interactors.QueryByCodeYear
import app.interactors.RequestByCodeAndType
import app.interactors.SubmitCodeAndType

class HolidaysDetailPresenter(
        private val holidaysDetailInteractor: QueryByCodeYear,
        private val holidaysNoVendorDetailInteractor: RequestByCodeAndType,
        private val getHolidaysVendorDetailInteractor: SubmitCodeAndType
) : BasePresenter<HolidaysDetailView>() {

    private var firstLoad: Boolean = true
    /**
     * Must be set before onViewAttached or requestHolidaysDetail runs; reading a lateinit property
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var queryRequestResult: QueryRequestResult

    private fun requestHolidaysDetailNoVendor() {
        view.showProgress()
        holidaysNoVendorDetailInteractor.setCodeAndType(queryRequestResult.requestCode, queryRequestResult.acronymType)
        // The result reaches successNoVendor, which casts it to HolidaysDetailNoVendorModel.
        execute(holidaysNoVendorDetailInteractor, ::successNoVendor)
    }

    private fun requestHolidaysDetailVendor() {
        view.showProgress()
        getHolidaysVendorDetailInteractor.setCodeAndType(queryRequestResult.requestCode, queryRequestResult.acronymType)
        execute(getHolidaysVendorDetailInteractor, ::successVendor)
    }

    fun requestHolidaysDetail() {
        view.showProgress()
        holidaysDetailInteractor.setCodeYear(queryRequestResult.requestCode,queryRequestResult.requestYear)
        execute(holidaysDetailInteractor, ::success)
    }

    // VC1 loads the vendor detail, VC2 and VC3 the non-vendor detail
    override fun onViewAttached() {
        // Any acronym other than the three listed falls to the general detail, which is keyed by
        // code and year rather than by type.
        when (queryRequestResult.acronymType) {
            "VC1" -> requestHolidaysDetailVendor()
            "VC2" -> requestHolidaysDetailNoVendor()
            "VC3" -> requestHolidaysDetailNoVendor()
            else -> requestHolidaysDetail()
        }
    }

    override fun isGestionaEnabled(): Boolean {
        return firstLoad
    }

    private fun success(model: DomainModel) {
        // A model of any other type makes this cast throw ClassCastException.
        val holidaysDetailModel = model as HolidaysDetailModel
        view.showHolidaysDetail(holidaysDetailModel)
        view.hideProgress()
    }

    private fun successNoVendor(model: DomainModel) {
        val holidaysDetailNoVendorModel = model as HolidaysDetailNoVendorModel
        view.hideProgress()
        // Progress is already hidden, so the early return leaves no spinner. Only idError 1 stops
        // the detail; a null error or any other id still shows it.
        holidaysDetailNoVendorModel.error?.let { error ->
            if (error.idError == 1) {
                view.showMessage(error.msgError.orEmpty())
                return
            }
        }
        view.showNoVendorHolidaysDetail(holidaysDetailNoVendorModel)
    }

    private fun successVendor(model: DomainModel) {
        val holidaysDetailVendorModel = model as HolidaysDetailVendorModel
        view.hideProgress()
        // Same rule as the non-vendor path: idError 1 shows the message and skips the detail.
        holidaysDetailVendorModel.error?.let { error ->
            if (error.idError == 1) {
                view.showMessage(error.msgError.orEmpty())
                return
            }
        }
        view.showVendorHolidaysDetail(holidaysDetailVendorModel)
    }

}
