package es.valrelor.portalonce.presentation.querywithholdingcertificate.mobilitycertificate;

import tracking.Tracker;

import v5.a_2;

/**
 * Builds a MobilityPresenter that depends only on the tracker.
 */
public final class MobilityCertificatePresenterFactory implements a_2 {

    public static MobilityPresenter newInstance(Tracker tracker) {
        return new MobilityPresenter(tracker);
    }
}
