/*
 * Loads the store-control data when the view attaches. It then shows either the empty state or the
 * five counters and the store list.
 */
package es.valrelor.portalonce.presentation.calralio

import counters.LotteryStoreCounter
import app.interactors.ConfigListInteractor
import app.tracking.AppTracker as Tracker2
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.CalraLioModel
import es.valrelor.portalonce.presentation.common.BasePresenter

class CalraLioPresenter(
    private val calraLioDataInteractor: ConfigListInteractor,
    private val tracking: Tracker2
) : BasePresenter<CalraLioView>() {
    //se instancia el modelo y ready
    private lateinit var calraLioModel: CalraLioModel
    /**
     * Never changed here, so isGestionaEnabled returns true.
     */
    private var ready: Boolean = true
    override fun onViewAttached() {

        this.loadData()
    }

    /**
     * Needs calraLioModel from onSuccess; calling it earlier throws on the lateinit field. The
     * counters are pushed first, then the list.
     */
    fun showProducts(){
        val calraLio = this.calraLioModel
        view.showStoreControls(
            LotteryStoreCounter.products(calraLio),
            LotteryStoreCounter.removed(calraLio),
            LotteryStoreCounter.confirmed(calraLio),
            LotteryStoreCounter.activated(calraLio),
            LotteryStoreCounter.sold(calraLio)
        )

        view.showStores(calraLio.storeControl)
    }

    fun loadData() {
        // The progress shown here is hidden in onSuccess.
        view.showProgress()
        // onSuccess receives the interactor's result and casts it to CalraLioModel; any other
        // model type throws ClassCastException.
        execute(calraLioDataInteractor, ::onSuccess)
    }


    override fun isGestionaEnabled(): Boolean {
        return this.ready
    }

    private fun onSuccess(model: DomainModel){
        view.hideProgress()
        this.calraLioModel = model as CalraLioModel

        // An empty storeControl list sends the view to its empty state, so showProducts never
        // receives an empty list.
        if (this.calraLioModel.storeControl.isEmpty()){
            view.showEmptyState()
        } else{
            this.showProducts()
        }

    }
}
