package app.galmerex;

import app.interactors.GetPendingItems;
import app.tracking.Tracker2;

import es.valrelor.portalonce.presentation.galmerex.GalmeRexPresenter;

import injection.InjectionFactory;

public final class GalmeRexPresenterFactory implements InjectionFactory {
    /**
     * Builds a new presenter on each call; it holds no cache and keeps no instance.
     */
    public static GalmeRexPresenter provideGalmeRexPresenter(GetPendingItems getPendingItems, Tracker2 tracker) {
        return new GalmeRexPresenter(getPendingItems, tracker);
    }
}
