package es.valrelor.portalonce.presentation.deiteo;

import app.interactors.GetExpressConfig;
import app.interactors.UpdatePhone;

import app.tracking.Tracker2;

import di.Factory;

public final class DeiteoPresenterFactory implements Factory {
    /**
     * The arguments go to the constructor in this order: tracker, config, phone update.
     */
    public static DeiteoPresenter newInstance(Tracker2 tracker, GetExpressConfig getExpressConfig, UpdatePhone updatePhone) {
        return new DeiteoPresenter(tracker, getExpressConfig, updatePhone);
    }
}
