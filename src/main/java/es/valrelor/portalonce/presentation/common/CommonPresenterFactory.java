package es.valrelor.portalonce.presentation.common;

import di.Factory;

/**
 * Takes no dependencies, so every call returns a new CommonPresenter.
 */
public final class CommonPresenterFactory implements Factory {
    public static CommonPresenter newInstance() {
        return new CommonPresenter();
    }
}
