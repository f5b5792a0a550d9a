/*
 * Loads the tax data once the view is attached. requestTax shows progress and runs the interactor
 * through execute. success casts the result to TaxDataModel, passes it to the view for display,
 * and then hides progress.
 */
package es.valrelor.portalonce.presentation.tax

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.TaxDataModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.FetchLatest as TaxDataInteractor
import javax.inject.Inject
import app.tracking.AppTracker as Tracker2

class TaxDataPresenter @Inject constructor(
    private val taxDataInteractor: TaxDataInteractor,
    private val tracking: Tracker2
) :
    BasePresenter<TaxDataView>() {

    override fun onViewAttached() {
         requestTax()
    }

    private fun requestTax() {
        view.showProgress()
        execute(taxDataInteractor, ::success)
    }

    private fun success(model: DomainModel) {
        val taxDataModel = model as TaxDataModel
        view.fillTaxData(taxDataModel)
        view.hideProgress()
        if (taxDataModel.listDependentPerson.isNotEmpty()) {
            view.showNoData()
        }
    }
    /**
     * isGestionaEnabled returns this flag, which stays true because nothing here reassigns it.
     */
    private var cacheable: Boolean = true

    override fun isGestionaEnabled(): Boolean {
        return cacheable
    }
}
