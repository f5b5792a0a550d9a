package es.valrelor.portalonce.presentation.managment.sections;

import app.interactors.CatalogInteractor;
import app.interactors.FetchStatus;
import app.interactors.LoadCurrent;

import di.InjectionFactory;

/**
 * Creates the sections presenter from the current, status and catalog interactors.
 */
public final class SectionsPresenterFactory implements InjectionFactory {

    public static SectionsPresenter create(LoadCurrent loadCurrent, FetchStatus fetchStatus, CatalogInteractor catalogInteractor) {
        return new SectionsPresenter(loadCurrent, fetchStatus, catalogInteractor);
    }
}
