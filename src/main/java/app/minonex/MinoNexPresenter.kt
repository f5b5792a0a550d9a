package app.minonex

import app.tracking.Tracker
import es.valrelor.portalonce.presentation.common.BasePresenter

class MinoNexPresenter(private val tracking: Tracker): BasePresenter<Any>() {

    private val isGestionaEnabled = true
    override fun isGestionaEnabled(): Boolean {
        return isGestionaEnabled
    }

    /**
     * Records the order detail screen view each time a view attaches.
     */
    override fun onViewAttached() {
        tracking.trackVirtualOfficeRequestOrderDetailScreen()
    }

}
