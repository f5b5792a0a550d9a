/*
 * Builds a CalraLioPresenter from its two collaborators; each call to the static create returns a
 * new instance, and nothing is cached or shared between calls.
 */
package es.valrelor.portalonce.presentation.calralio;

import app.interactors.ConfigListInteractor;
import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class CalraLioPresenterFactory implements InstanceProvider {

    public static CalraLioPresenter create(
            ConfigListInteractor configListInteractor, AppTracker tracking) {
        return new CalraLioPresenter(configListInteractor, tracking);
    }
}
