/*
 * Assigns the given ShowRequestsPresenter to the presenter field of a ShowRequestsActivity,
 * replacing any presenter already set.
 */
package es.valrelor.portalonce.presentation.queryrequests.showrequests;

public final class ShowRequestsActivityMembersInjector {

    public static void injectPresenter(ShowRequestsActivity instance, ShowRequestsPresenter presenter) {
        instance.presenter = presenter;
    }
}
