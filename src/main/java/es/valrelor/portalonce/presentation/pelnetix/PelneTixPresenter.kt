/*
 * Every request shows progress first, and its success callback hides it again. Each interactor is
 * configured through a setter right before execute, so the parameters are held in the interactor,
 * not passed to execute. Each callback casts the result to the model type its request returns. An
 * idError of 1 shows msgError, or "" when that message is null. Tracking happens only after a
 * liquidation request that did not fail this way.
 */
package es.valrelor.portalonce.presentation.pelnetix

import app.interactors.GetPaymentDetails
import app.interactors.GetProductData
import app.interactors.GetSummary
import app.tracking.AppTracker as Tracker2
import pelnetix.PelneTixView
import es.valrelor.portalonce.domain.model.DataModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ErrorModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import javax.inject.Inject

/**
 * Presenter for the liquidation request screen. It loads the product list, then the dates for a
 * chosen product, then sends the request; each result is handled by a success callback passed to
 * execute.
 */
class PelneTixPresenter @Inject constructor(
        private val getProductsInteractor: GetSummary,
        private val getProductDatesInteractor: GetProductData,
        private val requestLiquidationInteractor: GetPaymentDetails,
        private val tracking: Tracker2
) : BasePresenter<PelneTixView>() {

    /**
     * Products load as soon as a view is attached, so the view must be present before this runs.
     */
    override fun onViewAttached() {
        queryProducts()
    }

    fun submitRequest(product: String, date: String, amount: String) {
        // Only length is checked. "" triggers showEmpty and sends no request, while " " passes and
        // is sent.
        if (validateAmount(amount)) {
            requestLiquidation(product, date, amount)
        }
    }

    fun requestLiquidation(product: String, date: String, amount: String) {
        view.showProgress()
        requestLiquidationInteractor.setParameters(product, date, amount)
        execute(requestLiquidationInteractor, this::successDepositRequest)
    }

    fun queryProductDates(product: String) {
        view.showProgress()
        getProductDatesInteractor.setProduct(product)
        execute(getProductDatesInteractor, this::successQueryProductDates)
    }

    fun queryProducts() {
        view.showProgress()
        execute(getProductsInteractor, this::successQueryProducts)
    }

    fun validateAmount(amount: String): Boolean {
        var valid = true
        if (amount.length == 0) {
            view.showEmpty()
            valid = false
        }
        return valid
    }

    private fun successQueryProducts(model: DomainModel) {
        view.hideProgress()
        // The cast throws ClassCastException if the products interactor returns any other
        // DomainModel subtype.
        model as DataModel
        // A null error or any other id shows the data. For example, idError 2 is treated as
        // success.
        val isError = model.error?.idError == 1
        if (isError) {
            // An error with id 1 and no message shows "".
            view.showMessage(model.error!!.msgError ?: "")
        } else {
            view.showDataItems(model.data)
        }
    }

    override fun isGestionaEnabled(): Boolean {
        return ready
    }

    private fun successQueryProductDates(model: DomainModel) {
        view.hideProgress()
        model as DataModel
        // There is no error check here; whatever data comes back is shown as the filtered items.
        view.showFilteredItems(model.data)
    }

    private fun successDepositRequest(model: DomainModel) {
        view.hideProgress()
        // Unlike the products result, this response is read directly as an ErrorModel.
        model as ErrorModel
        if (model.idError == 1) {
            view.showMessage(model.msgError ?: "")
        } else {
            tracking.trackPelneTix()
            view.hideLoading()
        }
    }

    /**
     * This starts as true, and nothing in this class changes it, so isGestionaEnabled returns
     * true.
     */
    private var ready = true
}
