/*
 * Builds a new MobilityPresenter around the given AppTracker, its only dependency, on every
 * newInstance call.
 */
package es.valrelor.portalonce.presentation.querywithholdingcertificate.mobilitycertificate;

import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class MobilityCertificatePresenterFactory implements InstanceProvider {

    public static MobilityPresenter newInstance(AppTracker tracker) {
        return new MobilityPresenter(tracker);
    }
}
