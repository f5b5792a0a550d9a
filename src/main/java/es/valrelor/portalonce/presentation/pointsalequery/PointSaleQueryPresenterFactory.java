package es.valrelor.portalonce.presentation.pointsalequery;

import app.interactors.GetPaymentMethods;

import v5.a_2;

public final class PointSaleQueryPresenterFactory implements a_2 {
  /**
   * Holds no state and checks nothing, so the payment methods interactor is handed on unchanged.
   */
  public static PointSaleQueryPresenter create(GetPaymentMethods getPaymentMethods) {
    return new PointSaleQueryPresenter(getPaymentMethods);
    }
}
