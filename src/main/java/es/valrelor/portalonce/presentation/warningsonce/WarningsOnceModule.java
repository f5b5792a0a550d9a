package es.valrelor.portalonce.presentation.warningsonce;

import di.ProviderFactory;
import app.interactors.CatalogInteractor;

public final class WarningsOnceModule implements ProviderFactory {

    /**
     * Creates a new presenter on every call, so callers never share one instance.
     */
    public static WarningsOncePresenter providePresenter(CatalogInteractor iCatalogInteractor) {
        return new WarningsOncePresenter(iCatalogInteractor);
    }
}
