package es.valrelor.portalonce.presentation.commonzone;

import app.interactors.CatalogListInteractor;

import di.Factory;

/**
 * Builds the presenter from the catalog list interactor.
 */
public final class CommonZonePresenterFactory implements Factory {
    public static CommonZonePresenter newInstance(CatalogListInteractor catalogListInteractor) {
        return new CommonZonePresenter(catalogListInteractor);
    }
}
