/*
 * Builds a CommonZonePresenter around the given catalog list interactor, making a new presenter on
 * every call.
 */
package es.valrelor.portalonce.presentation.commonzone;

import app.interactors.CatalogListInteractor;

import injection.InstanceProvider;

public final class CommonZonePresenterFactory implements InstanceProvider {
    public static CommonZonePresenter newInstance(CatalogListInteractor catalogListInteractor) {
        return new CommonZonePresenter(catalogListInteractor);
    }
}
