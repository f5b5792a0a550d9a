/*
 * Creates a new WhatsNewPresenter with no arguments on every call to create; nothing is cached.
 */
package app.whatsnew.inject;

import injection.InstanceProvider;

import es.valrelor.portalonce.presentation.whatsnew.WhatsNewPresenter;

public final class WhatsNewPresenterFactory implements InstanceProvider {

    public static WhatsNewPresenter create() {
        return new WhatsNewPresenter();
    }
}
