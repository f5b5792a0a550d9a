package app.domain.repository;

import es.valrelor.portalonce.domain.model.CouponScannedReturnedModel;
import es.valrelor.portalonce.domain.model.ListCouponsReturned;

/**
 * Interfaz de acceso a datos de cupones devueltos.
 */
public interface CouponApi {

    /**
     * Both methods take a single string whose format is agreed with the implementation.
     */
    CouponScannedReturnedModel getCouponScanned(String params) throws Exception;

    ListCouponsReturned getCouponsReturned(String params) throws Exception;
}
