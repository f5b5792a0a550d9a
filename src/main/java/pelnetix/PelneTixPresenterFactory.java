/*
 * Each create call builds a new PelneTixPresenter from three interactors, GetSummary,
 * GetProductData and GetPaymentDetails, plus an AppTracker, passed on in that same order and
 * keeping no state between calls.
 */
package pelnetix;

import app.interactors.GetPaymentDetails;
import app.interactors.GetProductData;
import app.interactors.GetSummary;

import es.valrelor.portalonce.presentation.pelnetix.PelneTixPresenter;

import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class PelneTixPresenterFactory
implements InstanceProvider {
  public static PelneTixPresenter create(
      GetSummary getSummary, GetProductData getProductData, GetPaymentDetails getPaymentDetails,
      AppTracker tracker) {
    return new PelneTixPresenter(getSummary, getProductData, getPaymentDetails, tracker);
  }
}
