/*
 * Creates a new SelvoTiaPresenter on every static newInstance call from the GetSummary,
 * GetProductData and GetPaymentByDate interactors and an AppTracker, which are passed to the
 * constructor in that order.
 */
package selvotia;

import app.interactors.GetPaymentByDate;
import app.interactors.GetProductData;
import app.interactors.GetSummary;

import es.valrelor.portalonce.presentation.liquidationreport.products.SelvoTiaPresenter;

import injection.InstanceProvider;
import app.tracking.AppTracker;

public final class SelvoTiaPresenterFactory implements InstanceProvider<SelvoTiaPresenter> {
  public static SelvoTiaPresenter newInstance(GetSummary getSummary,
      GetProductData getProductData, GetPaymentByDate getPaymentByDate, AppTracker tracker) {
    return new SelvoTiaPresenter(getSummary, getProductData, getPaymentByDate, tracker);
  }
}
