package app.minonex;

import di.Provider;
import app.tracking.Tracker2;

public final class MinoNexPresenterFactory implements Provider {
    /**
     * Builds a new presenter on every call; nothing is cached.
     */
    public static MinoNexPresenter createPresenter(Tracker2 tracker) {
        MinoNexPresenter instance = new MinoNexPresenter(tracker);
        return instance;
    }
}
