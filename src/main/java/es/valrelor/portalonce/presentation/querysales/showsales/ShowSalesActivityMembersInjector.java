/*
 * Assigns the given ShowSalesPresenter to the salesPresenter field of a ShowSalesActivity.
 */
package es.valrelor.portalonce.presentation.querysales.showsales;

public final class ShowSalesActivityMembersInjector {

    public static void injectPresenter(ShowSalesActivity instance, ShowSalesPresenter presenter) {
        instance.salesPresenter = presenter;
    }
}
