package es.valrelor.portalonce.presentation.expressorder.cart;

import app.interactors.SendExpressOrder;

import app.tracking.Tracker2;

import di.Factory;

public final class CartExpressOrderPresenterFactory implements Factory {
    /**
     * Passes the order sender and the tracker to the presenter.
     */
    public static CartExpressOrderPresenter newInstance(SendExpressOrder sendExpressOrder, Tracker2 tracker) {
        return new CartExpressOrderPresenter(sendExpressOrder, tracker);
    }
}
