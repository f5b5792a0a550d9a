/*
 * A presenter that takes one DetailItemModel and passes it to the view: productGroups go to
 * showError, then four amounts are formatted as euros and shown together.
 */
package app.presentation.simulation

import app.util.NumberFormatter
import es.valrelor.portalonce.domain.model.DetailItemModel
import es.valrelor.portalonce.presentation.common.BasePresenter

class SimulationCommissionsGroupPresenter : BasePresenter<SimulationCommissionsGroupView>() {

    private val isGestionaEnabled = true
    override fun isGestionaEnabled(): Boolean {
        return isGestionaEnabled
    }

    override fun onViewAttached() {

    }

    fun showSimulationCommissions(simulationCommissionsGroup:DetailItemModel) {
        view.showError(simulationCommissionsGroup.productGroups)
        // Arguments go in a fixed order (real sale, real commission, equivalent sale, equivalent
        // commission), and the view must read them in that order.
        view.showGroupDetail(
            NumberFormatter.formatEuro(simulationCommissionsGroup.realSaleAmount),
            NumberFormatter.formatEuro(simulationCommissionsGroup.realCommissionAmount),
            NumberFormatter.formatEuro(simulationCommissionsGroup.equivalentSaleAmount),
            NumberFormatter.formatEuro(simulationCommissionsGroup.equivalentCommissionAmount)
        )
    }
}
