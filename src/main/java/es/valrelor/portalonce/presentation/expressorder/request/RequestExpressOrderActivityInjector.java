/*
 * Sets the presenter field of a RequestExpressOrderActivity, for use by injection code.
 */
package es.valrelor.portalonce.presentation.expressorder.request;

public final class RequestExpressOrderActivityInjector {
    public static void injectPresenter(RequestExpressOrderActivity instance, RequestExpressOrderPresenter presenter) {
        instance.presenter = presenter;
    }
}
