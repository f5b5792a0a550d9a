/*
 * Creates a fresh PersonalDataPresenter on every call by passing the summary loader, settings
 * interactor and tracker straight to its constructor in that order; no instance is cached or
 * shared between callers.
 */
package app.personal;

import injection.InstanceProvider;
import app.interactors.LoadCurrentSummary;
import app.interactors.SettingsInteractor;
import app.tracking.AppTracker;

import es.valrelor.portalonce.presentation.personal.PersonalDataPresenter;

public final class PersonalDataPresenterFactory implements InstanceProvider {
    public static PersonalDataPresenter createPresenter(LoadCurrentSummary loadCurrentSummary, SettingsInteractor settingsInteractor, AppTracker tracker) {
        PersonalDataPresenter instance = new PersonalDataPresenter(loadCurrentSummary, settingsInteractor, tracker);
        return instance;
    }
}
