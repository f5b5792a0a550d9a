package es.valrelor.portalonce.presentation.querysimulationcommissions.simulationcommissionsdetail;

import v5.a_2;

/**
 * The presenter needs no dependencies, so this factory takes no arguments.
 */
public final class SimulationCommissionsDetailPresenterFactory implements a_2 {

    public static SimulationCommissionsDetailPresenter newInstance() {
        return new SimulationCommissionsDetailPresenter();
    }
}
