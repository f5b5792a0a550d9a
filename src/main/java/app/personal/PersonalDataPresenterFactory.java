package app.personal;

import di.Provider;
import app.interactors.LoadCurrentSummary;
import app.interactors.SettingsInteractor;
import app.tracking.Tracker2;

import es.valrelor.portalonce.presentation.personal.PersonalDataPresenter;

public final class PersonalDataPresenterFactory implements Provider {
    /**
     * Returns a new presenter each call; the three dependencies are passed through unchanged, in
     * constructor order.
     */
    public static PersonalDataPresenter createPresenter(LoadCurrentSummary loadCurrentSummary, SettingsInteractor settingsInteractor, Tracker2 tracker) {
        PersonalDataPresenter instance = new PersonalDataPresenter(loadCurrentSummary, settingsInteractor, tracker);
        return instance;
    }
}
