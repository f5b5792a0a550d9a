/*
 * Creates a new SeniorSpecialPermitRequestPresenter on every static newInstance call from a
 * FetchAll interactor and a DateFromInteractor, which are passed to the constructor in that order.
 */
package app.di.seniorspecialpermitrequest;

import app.interactors.FetchAll;
import app.interactors.DateFromInteractor;

import es.valrelor.portalonce.presentation.seniorspecialpermitrequest.SeniorSpecialPermitRequestPresenter;

import injection.InstanceProvider;

public final class SeniorSpecialPermitRequestPresenterFactory implements InstanceProvider<SeniorSpecialPermitRequestPresenter> {
  public static SeniorSpecialPermitRequestPresenter newInstance(FetchAll fetcherData,
      DateFromInteractor getDateFrom) {
    return new SeniorSpecialPermitRequestPresenter(fetcherData, getDateFrom);
  }
}
