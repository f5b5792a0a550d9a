/*
 * Creates a new SectionsPresenter on each call from LoadCurrent, FetchStatus and
 * CatalogInteractor, forwarding them to the constructor in that order.
 */
package es.valrelor.portalonce.presentation.managment.sections;

import app.interactors.CatalogInteractor;
import app.interactors.FetchStatus;
import app.interactors.LoadCurrent;

import injection.InstanceProvider;

public final class SectionsPresenterFactory implements InstanceProvider {

    public static SectionsPresenter create(LoadCurrent loadCurrent, FetchStatus fetchStatus, CatalogInteractor catalogInteractor) {
        return new SectionsPresenter(loadCurrent, fetchStatus, catalogInteractor);
    }
}
