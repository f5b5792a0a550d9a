/*
 * Returns a new SimulationCommissionsGroupPresenter on each call; the presenter takes no
 * dependencies, so no arguments are needed.
 */
package app.presentation.simulation;

import injection.InstanceProvider;

public final class SimulationCommissionsGroupDetailPresenterFactory implements InstanceProvider {
    public static SimulationCommissionsGroupPresenter createPresenter() {
        SimulationCommissionsGroupPresenter instance = new SimulationCommissionsGroupPresenter();
        return instance;
    }
}
