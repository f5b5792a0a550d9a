/*
 * Builds a GalmeRexPresenter from the pending-items interactor and tracker the caller supplies,
 * returning a new instance on each call.
 */
package app.galmerex;

import app.interactors.GetPendingItems;
import app.tracking.AppTracker;

import es.valrelor.portalonce.presentation.galmerex.GalmeRexPresenter;

import injection.InstanceProvider;

public final class GalmeRexPresenterFactory implements InstanceProvider {
    public static GalmeRexPresenter provideGalmeRexPresenter(GetPendingItems getPendingItems, AppTracker tracker) {
        return new GalmeRexPresenter(getPendingItems, tracker);
    }
}
