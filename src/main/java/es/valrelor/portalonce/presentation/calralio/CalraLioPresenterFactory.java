package es.valrelor.portalonce.presentation.calralio;

import app.interactors.ConfigListInteractor;
import app.tracking.Tracker2;

import di.InjectionFactory;

/**
 * Creates the lottery store presenter from a config list interactor and a tracker.
 */
public final class CalraLioPresenterFactory implements InjectionFactory {

    public static CalraLioPresenter create(
            ConfigListInteractor configListInteractor, Tracker2 tracking) {
        return new CalraLioPresenter(configListInteractor, tracking);
    }
}
