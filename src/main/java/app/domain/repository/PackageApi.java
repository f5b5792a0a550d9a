package app.domain.repository;

import es.valrelor.portalonce.domain.model.ErrorModel;
import es.valrelor.portalonce.domain.model.PackageControlModel;

/**
 * Interfaz de acceso a datos de control de paquetes.
 */
public interface PackageApi {

    /**
     * Reports errors as a returned ErrorModel, and can also throw.
     */
    ErrorModel getError() throws Exception;

    PackageControlModel getPackageControl() throws Exception;
}
