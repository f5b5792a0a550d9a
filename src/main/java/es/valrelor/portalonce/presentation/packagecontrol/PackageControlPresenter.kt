/*
 * Holds the type and termination from a query request, shows progress and runs the injected
 * interactor through the base class's execute with onSuccess as the callback. On success it hides
 * progress, casts the result, records a tracking event and tells the view to open the package list
 * with the stored values. The interactor call shown here receives neither value; they are kept
 * only to hand back to the view.
 */
package es.valrelor.portalonce.presentation.packagecontrol

import app.interactors.FetchManagementPassMW
import app.tracking.AppTracker as Tracker2
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.PackageControlModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import javax.inject.Inject
import views.PackageControlView

class PackageControlPresenter @Inject constructor(
    private val packageControlInteractor: FetchManagementPassMW,
    private val tracking: Tracker2) : BasePresenter<PackageControlView>() {

    override fun isGestionaEnabled() = enabled
    override fun onViewAttached() {}

    /**
     * Only set by this initializer, so isGestionaEnabled reports true.
     */
    private var enabled = true

    /**
     * Both are assigned in queryPackages before execute, so onSuccess is valid only after a
     * queryPackages call has run.
     */
    private lateinit var type: String
    private lateinit var termination: String

    fun queryPackages(type: String, termination: String) {
        this.type = type
        this.termination = termination

        // The spinner shows before the interactor runs and stays until the result arrives.
        view.showProgress()

        execute(packageControlInteractor, ::onSuccess)
    }
    fun onSuccess(success: DomainModel) {
        view.hideProgress()
        // The cast requires the interactor to deliver a PackageControlModel; any other DomainModel
        // makes it throw.
        val result = success as PackageControlModel
        tracking.trackPackageControl()
        view.openPackageList(result,type,termination)
    }
}
