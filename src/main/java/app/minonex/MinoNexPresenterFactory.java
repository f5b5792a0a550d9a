/*
 * Builds a new MinoNexPresenter from the tracker on each call, without caching any instance.
 */
package app.minonex;

import injection.InstanceProvider;
import app.tracking.AppTracker;

public final class MinoNexPresenterFactory implements InstanceProvider {
    public static MinoNexPresenter createPresenter(AppTracker tracker) {
        MinoNexPresenter instance = new MinoNexPresenter(tracker);
        return instance;
    }
}
