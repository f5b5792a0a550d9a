/*
 * Assigns the given MobilityPresenter to the presenter field of a MobilityCertificateActivity,
 * replacing any earlier value.
 */
package es.valrelor.portalonce.presentation.querywithholdingcertificate.mobilitycertificate;

public final class MobilityCertificateActivityMembersInjector {

    public static void injectPresenter(MobilityCertificateActivity instance, MobilityPresenter presenter) {
        instance.presenter = presenter;
    }
}
