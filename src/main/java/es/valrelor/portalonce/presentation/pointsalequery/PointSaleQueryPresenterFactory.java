/*
 * Creates a new PointSaleQueryPresenter on each call to create, with the GetPaymentMethods
 * interactor as its only dependency.
 */
package es.valrelor.portalonce.presentation.pointsalequery;

import app.interactors.GetPaymentMethods;

import injection.InstanceProvider;

public final class PointSaleQueryPresenterFactory implements InstanceProvider {
  public static PointSaleQueryPresenter create(GetPaymentMethods getPaymentMethods) {
    return new PointSaleQueryPresenter(getPaymentMethods);
    }
}
