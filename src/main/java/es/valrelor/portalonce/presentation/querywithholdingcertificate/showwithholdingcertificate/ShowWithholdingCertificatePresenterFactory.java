/*
 * Builds a new ShowWithholdingCertificatePresenter on every call; unlike the other factories the
 * AppTracker comes first and the interactor, FetchOnceInfoByYear, second.
 */
package es.valrelor.portalonce.presentation.querywithholdingcertificate.showwithholdingcertificate;

import app.interactors.FetchOnceInfoByYear;

import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class ShowWithholdingCertificatePresenterFactory implements InstanceProvider {

    public static ShowWithholdingCertificatePresenter newInstance(AppTracker tracker, FetchOnceInfoByYear fetchOnceInfoByYear) {
        return new ShowWithholdingCertificatePresenter(tracker, fetchOnceInfoByYear);
    }
}
