/*
 * Keeps the accepted coupons of one return session in memory and turns each scan result into view
 * updates. addBarcode sets the barcode on the interactor and executes it. Success records accepted
 * coupons and rebuilds the grouped list, while every error override ends in updateViewState, which
 * shows the failure state and tracks an error result.
 */
package es.valrelor.portalonce.presentation.scanner

import app.tracking.AppTracker as Tracker
import es.valrelor.portalonce.domain.model.CouponScannedReturnedModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.HeaderScanned
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.QueryByBarcode
import scanresult.ScannerResultView

class ScannerResultPresenter (
    private val tracking: Tracker,
    private val sendCouponInteractor: QueryByBarcode
): BasePresenter<ScannerResultView>() {

    private val _coupons: MutableList<CouponScannedReturnedModel> = mutableListOf()
    /**
     * Returns the backing list itself, not a copy.
     */
    val coupons: MutableList<CouponScannedReturnedModel> get() = _coupons

    override fun onViewAttached() {}

    override fun sessionExpired() {
        super.sessionExpired()
        updateViewState()
    }

    override fun sessionMWExpired(errorDescription: String) {
        super.sessionMWExpired(errorDescription)
        updateViewState()
    }

    override fun genericError() {
        super.genericError()
        updateViewState()
    }

    override fun onApiError(errorDescription: String, o: Any?) {
        super.onApiError(errorDescription, o)
        updateViewState()
    }

    fun addBarcode(barcode: String) {
        // Shown before the query starts; success hides it again.
        view.showProgress()
        sendCouponInteractor.setBarcode(barcode)
        execute(
            interactor = sendCouponInteractor,
            onSuccess = ::success,
            onApiError = ::onApiError
        )
    }

    private fun updateViewState() {
        view.showErrorIcon()
        view.showReturnFailure()

        // An already shown list of accepted coupons stays in place after a failed scan; the empty
        // state appears only when none were accepted.
        if (_coupons.isEmpty()) {
            view.showEmptyState8()
        }

        view.hideScannedCoupon()
        tracking.trackReturnCouponErrorResult()
    }

    fun resetTracking() {
        tracking.trackReturnCouponFinish()
    }

    private fun success(model: DomainModel) {
        view.hideProgress()
        // The interactor's result must be a CouponScannedReturnedModel; the cast throws otherwise.
        val returnedModel = model as CouponScannedReturnedModel
        view.showScannedCoupon(returnedModel)

        // A rejected coupon is displayed on the card but not added, so it never reaches the list.
        if (returnedModel.isRejected) {
            view.showErrorIcon()
            tracking.trackReturnCouponErrorResult()
        } else {
            _coupons.add(returnedModel)
            view.showSuccessIcon()
            tracking.trackReturnCouponSuccessResult()
        }

        view.showMessage6(returnedModel.textResult)

        // Accepted coupons grouped by name, each group preceded by a header with its size
        val groupedCoupons = _coupons.groupBy { it.name }
        // groupBy keeps first-appearance order, so accepted names A, B, A give Header(A, 2), the
        // two A coupons, then Header(B, 1) and the B coupon.
        val items = groupedCoupons.flatMap {
            listOf(HeaderScanned(it.key, it.value.size)) + it.value
        }
        
        // Items is empty only when no coupon has been accepted yet, for example when the first
        // scan is rejected.
        if (items.isEmpty()){
            view.showEmptyState8()
        } else{
            view.showCoupons(items)
        }
    }
}
