package app.injection.specialpermit;

import app.interactors.GetOrdersFromDate;
import app.tracking.Tracker2;

import es.valrelor.portalonce.presentation.specialpermitrequest.SpecialPermitRequestPresenter;

import v5.Provider;

public final class SpecialPermitRequestPresenterFactory implements Provider {
  @Override
  public SpecialPermitRequestPresenter get() {
    return newInstance(null, null);
  }

  /**
   * The presenter receives the order-lookup interactor and the tracker in this order. Each call
   * creates a new presenter.
   */
  public static SpecialPermitRequestPresenter newInstance(GetOrdersFromDate getOrdersFromDate,
      Tracker2 tracker) {
    return new SpecialPermitRequestPresenter(getOrdersFromDate, tracker);
  }
}
