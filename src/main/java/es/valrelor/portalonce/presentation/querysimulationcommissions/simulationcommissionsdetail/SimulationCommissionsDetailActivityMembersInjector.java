/*
 * Assigns the given SimulationCommissionsDetailPresenter to the presenter field of a
 * SimulationCommissionsDetailActivity, overwriting whatever was there.
 */
package es.valrelor.portalonce.presentation.querysimulationcommissions.simulationcommissionsdetail;

public final class SimulationCommissionsDetailActivityMembersInjector {

    public static void injectPresenter(SimulationCommissionsDetailActivity instance, SimulationCommissionsDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}
