package app.presentation.simulation;

import di.Provider;

public final class SimulationCommissionsGroupDetailPresenterFactory implements Provider {
    /**
     * Builds a new presenter on every call; it takes no dependencies.
     */
    public static SimulationCommissionsGroupPresenter createPresenter() {
        SimulationCommissionsGroupPresenter instance = new SimulationCommissionsGroupPresenter();
        return instance;
    }
}
