/*
 * Writes the given presenter directly into WhatsNewActivity's presenter field, replacing any
 * earlier one; nothing is constructed here.
 */
package app.whatsnew.inject;

import es.valrelor.portalonce.presentation.whatsnew.WhatsNewActivity;
import es.valrelor.portalonce.presentation.whatsnew.WhatsNewPresenter;

public final class WhatsNewInjector {

    public static void injectPresenter(WhatsNewActivity activity, WhatsNewPresenter presenter) {
        activity.presenter = presenter;
    }
}
