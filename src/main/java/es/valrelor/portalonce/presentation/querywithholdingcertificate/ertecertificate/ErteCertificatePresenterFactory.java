package es.valrelor.portalonce.presentation.querywithholdingcertificate.ertecertificate;

import tracking.Tracker;

import v5.a_2;

/**
 * Builds an ErtePresenter that depends only on the tracker.
 */
public final class ErteCertificatePresenterFactory implements a_2 {

    public static ErtePresenter newInstance(Tracker tracker) {
        return new ErtePresenter(tracker);
    }
}
