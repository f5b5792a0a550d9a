/*
 * Injects a simulation commissions group presenter into the detail activity by writing it straight
 * to the activity's presenter field.
 */
package app.presentation.simulation;

import es.valrelor.portalonce.presentation.querysimulationcommissions.simulationcommissionsdetail.simulationcommissionsgroupdetail.SimulationCommissionsGroupDetailActivity;

public final class SimulationCommissionsGroupDetailActivityInjector {
    public static void injectPresenter(SimulationCommissionsGroupDetailActivity instance, SimulationCommissionsGroupPresenter presenter) {
        instance.presenter = presenter;
    }
}
