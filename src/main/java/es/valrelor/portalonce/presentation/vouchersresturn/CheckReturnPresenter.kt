/*
 * Runs the returned-coupon query for a chosen day and sends the outcome to the view.
 * consultCoupons tracks the query, shows progress, sets the day on the interactor as a yyyy-MM-dd
 * string, and runs it with onSuccess as the callback.
 */
package es.valrelor.portalonce.presentation.vouchersresturn

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ListCouponsReturned
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.format.DateFormats
import app.interactors.ProfileDateInteractor
import java.util.Calendar
import app.tracking.AppTracker as Tracker
import views.ShowRequestsView

class CheckReturnPresenter(
        private val tracking: Tracker,
        private val getCouponsReturnedInteractor: ProfileDateInteractor
) : BasePresenter<ShowRequestsView>() {
    override fun onViewAttached() {
    }

    fun consultCoupons(date: Calendar) {
        tracking.trackReturnCouponQuery()
        view.showProgress()
        // For example, a Calendar on the fifth of March in some year is sent as that year followed
        // by -03-05.
        val convertDate : String = DateFormats.formatWithPattern(date.time, "yyyy-MM-dd")
        getCouponsReturnedInteractor.setDate(convertDate)
        execute(getCouponsReturnedInteractor, ::onSuccess )
    }

    private fun onSuccess(domainModel: DomainModel) {
        // Assumes the interactor's result is always a ListCouponsReturned; any other model makes
        // this cast throw.
        val coupon = domainModel as ListCouponsReturned
        view.hideProgress()
        if (coupon.coupons.isEmpty()){
            view.showEmptyState9()
        }else{
            // The cast passes the same list to the view, which inserts its header into it.
            view.showReturnedVouchers(coupon.coupons as MutableList<Any>)
        }
    }
}
