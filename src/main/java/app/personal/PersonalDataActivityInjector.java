/*
 * Sets the activity's personalDataPresenter field to the given presenter; nothing is checked, so a
 * null presenter is stored as is.
 */
package app.personal;

import es.valrelor.portalonce.presentation.personal.PersonalDataActivity;
import es.valrelor.portalonce.presentation.personal.PersonalDataPresenter;

public final class PersonalDataActivityInjector {
    public static void injectPresenter(PersonalDataActivity instance, PersonalDataPresenter presenter) {
        instance.personalDataPresenter = presenter;
    }
}
