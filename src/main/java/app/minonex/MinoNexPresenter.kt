/*
 * A presenter for a plain BaseView that always reports gestiona as enabled and, in onViewAttached,
 * records the virtual-office order-detail screen with the tracker.
 */
package app.minonex

import app.tracking.AppTracker as Tracker
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView

class MinoNexPresenter(private val tracking: Tracker): BasePresenter<BaseView>() {

    private val isGestionaEnabled = true
    override fun isGestionaEnabled(): Boolean {
        return isGestionaEnabled
    }

    override fun onViewAttached() {
        tracking.trackVirtualOfficeRequestOrderDetailScreen()
    }

}
