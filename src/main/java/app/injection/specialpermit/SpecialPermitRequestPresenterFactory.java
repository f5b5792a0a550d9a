/*
 * Creates a SpecialPermitRequestPresenter from a GetOrdersFromDate interactor and an AppTracker,
 * each resolved from its provider when get is called. newInstance is the single construction path.
 */
package app.injection.specialpermit;

import app.interactors.GetOrdersFromDate;
import app.tracking.AppTracker;

import es.valrelor.portalonce.presentation.specialpermitrequest.SpecialPermitRequestPresenter;

import injection.InstanceProvider;

public final class SpecialPermitRequestPresenterFactory implements InstanceProvider {
  private final InstanceProvider<GetOrdersFromDate> getOrdersFromDateProvider;
  private final InstanceProvider<AppTracker> trackerProvider;

  public SpecialPermitRequestPresenterFactory(InstanceProvider<GetOrdersFromDate> getOrdersFromDateProvider,
      InstanceProvider<AppTracker> trackerProvider) {
    this.getOrdersFromDateProvider = getOrdersFromDateProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Every call resolves both providers and returns a new presenter.
   */
  @Override
  public SpecialPermitRequestPresenter get() {
    return newInstance(getOrdersFromDateProvider.get(), trackerProvider.get());
  }

  public static SpecialPermitRequestPresenter newInstance(GetOrdersFromDate getOrdersFromDate,
      AppTracker tracker) {
    // Arguments go to the constructor in the order interactor first, then tracker.
    return new SpecialPermitRequestPresenter(getOrdersFromDate, tracker);
  }
}
