/*
 * Queries returned coupons for a date and reports scanned coupons to the remote API, using the
 * session's management code as the agent. Each call goes through executeCall and casts the
 * response body to the expected shape before mapping it to domain models. Scanning also rotates a
 * token: the stored tickets code is sent with each request and replaced by any token the response
 * carries.
 */
package app.repository

import app.data.request.MwErrorMapper
import app.api.service.PortalApi
import app.domain.repository.CouponApi
import app.mapper.toCouponReturned
import app.mapper.toCouponScannedReturnedModel
import es.valrelor.portalonce.data.api.model.returncoupon.CouponRequest
import es.valrelor.portalonce.data.api.model.returncoupon.CouponReturnedResponse
import es.valrelor.portalonce.data.api.model.returncoupon.CouponScannedResponse
import es.valrelor.portalonce.domain.model.CouponScannedReturnedModel
import es.valrelor.portalonce.domain.model.ListCouponsReturned

/**
 * Clase que maneja las operaciones relacionadas con los cupones, proporcionando métodos para obtener cupones devueltos
 * y escaneados mediante llamadas a una API remota. Extiende [BaseRemoteDataSource] para realizar las llamadas a los
 * servicios remotos.
 */
class ReturnCouponRepository(
    sessionManager: SessionManager,
    apiServiceMW: PortalApi,
) : BaseRemoteDataSource(sessionManager, MwErrorMapper(), apiServiceMW), CouponApi {

    /** Obtiene una lista de cupones devueltos desde la API. */
    override fun getCouponsReturned(date: String): ListCouponsReturned {
        // The management code comes from the voucher-return copy of the login data, not from
        // userData.
        val list = executeCall(apiServiceMW.getCouponsReturned(
            managementCode = sessionManager.getLoginManagementValue(),
            date = date)).body() as MutableList<CouponReturnedResponse>
        return ListCouponsReturned(coupons = list.map { it.toCouponReturned() }.toMutableList())
    }

    /** Obtiene información sobre un cupón escaneado mediante su código de barras. */
    override fun getCouponScanned(barcode: String): CouponScannedReturnedModel {
        val couponScanned = executeCall(apiServiceMW.sendCouponReturn(
            couponRequest = CouponRequest(
                barcode = barcode,
                agent = sessionManager.getLoginManagementValue(),
                token = sessionManager.getTicketsCode()
            ))).body() as CouponScannedResponse
        // A null token in the response leaves the previous tickets code in place for the next
        // scan.
        couponScanned.token?.let {
            sessionManager.setTicketsCode(it)
        }
        return couponScanned.toCouponScannedReturnedModel()
    }
}
