/*
 * Creates a SimulationCommissionsDetailPresenter through its no-argument constructor, a new
 * instance on every newInstance call.
 */
package es.valrelor.portalonce.presentation.querysimulationcommissions.simulationcommissionsdetail;

import injection.InstanceProvider;

public final class SimulationCommissionsDetailPresenterFactory implements InstanceProvider {

    public static SimulationCommissionsDetailPresenter newInstance() {
        return new SimulationCommissionsDetailPresenter();
    }
}
