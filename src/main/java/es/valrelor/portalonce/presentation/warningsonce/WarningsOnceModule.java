/*
 * Builds a new WarningsOncePresenter around the given CatalogInteractor on each call and keeps no
 * instance between calls.
 */
package es.valrelor.portalonce.presentation.warningsonce;

import injection.InstanceProvider;
import app.interactors.CatalogInteractor;

public final class WarningsOnceModule implements InstanceProvider {

    public static WarningsOncePresenter providePresenter(CatalogInteractor iCatalogInteractor) {
        return new WarningsOncePresenter(iCatalogInteractor);
    }
}
