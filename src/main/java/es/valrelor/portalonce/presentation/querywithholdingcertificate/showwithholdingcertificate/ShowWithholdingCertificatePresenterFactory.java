package es.valrelor.portalonce.presentation.querywithholdingcertificate.showwithholdingcertificate;

import app.interactors.FetchOnceInfoByYear;

import tracking.Tracker;

import v5.a_2;

/**
 * Argument order is tracker first, then the year fetcher, matching the presenter constructor.
 */
public final class ShowWithholdingCertificatePresenterFactory implements a_2 {

    public static ShowWithholdingCertificatePresenter newInstance(Tracker tracker, FetchOnceInfoByYear fetchOnceInfoByYear) {
        // Creates a new presenter on every call, so activities never share one.
        return new ShowWithholdingCertificatePresenter(tracker, fetchOnceInfoByYear);
    }
}
