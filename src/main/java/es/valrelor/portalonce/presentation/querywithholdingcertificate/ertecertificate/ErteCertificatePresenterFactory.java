/*
 * Builds a new ErtePresenter around the given AppTracker, its only dependency, on every
 * newInstance call.
 */
package es.valrelor.portalonce.presentation.querywithholdingcertificate.ertecertificate;

import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class ErteCertificatePresenterFactory implements InstanceProvider {

    public static ErtePresenter newInstance(AppTracker tracker) {
        return new ErtePresenter(tracker);
    }
}
