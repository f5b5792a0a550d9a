/*
 * Assigns the given ShowWithholdingCertificatePresenter to the presenter field of a
 * ShowWithholdingCertificateActivity, replacing any earlier value.
 */
package es.valrelor.portalonce.presentation.querywithholdingcertificate.showwithholdingcertificate;

public final class ShowWithholdingCertificateActivityMembersInjector {

    public static void injectPresenter(ShowWithholdingCertificateActivity instance, ShowWithholdingCertificatePresenter presenter) {
        instance.presenter = presenter;
    }
}
