/*
 * Builds a CartExpressOrderPresenter from an order-sending interactor and a tracker, creating a
 * new presenter on each call and passing both unchanged.
 */
package es.valrelor.portalonce.presentation.expressorder.cart;

import app.interactors.SendExpressOrder;

import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class CartExpressOrderPresenterFactory implements InstanceProvider {
    public static CartExpressOrderPresenter newInstance(SendExpressOrder sendExpressOrder, AppTracker tracker) {
        return new CartExpressOrderPresenter(sendExpressOrder, tracker);
    }
}
