/*
 * Builds a DeiteoPresenter from a tracker, an express config interactor and a phone update
 * interactor, passing them to the constructor in that order.
 */
package es.valrelor.portalonce.presentation.deiteo;

import app.interactors.GetExpressConfig;
import app.interactors.UpdatePhone;

import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class DeiteoPresenterFactory implements InstanceProvider {
    public static DeiteoPresenter newInstance(AppTracker tracker, GetExpressConfig getExpressConfig, UpdatePhone updatePhone) {
        return new DeiteoPresenter(tracker, getExpressConfig, updatePhone);
    }
}
