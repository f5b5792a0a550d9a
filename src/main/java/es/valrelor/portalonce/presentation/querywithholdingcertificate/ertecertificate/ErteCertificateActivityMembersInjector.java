/*
 * Assigns the given ErtePresenter to the presenter field of an ErteCertificateActivity, replacing
 * any earlier value.
 */
package es.valrelor.portalonce.presentation.querywithholdingcertificate.ertecertificate;

public final class ErteCertificateActivityMembersInjector {

    public static void injectPresenter(ErteCertificateActivity instance, ErtePresenter presenter) {
        instance.presenter = presenter;
    }
}
