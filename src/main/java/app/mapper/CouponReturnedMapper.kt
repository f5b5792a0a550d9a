/*
 * Copies the four returned-coupon fields — productDate, productType, productName, returned — into
 * CouponReturnedModel unchanged.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.returncoupon.CouponReturnedResponse
import es.valrelor.portalonce.domain.model.CouponReturnedModel

fun CouponReturnedResponse.toCouponReturned() : CouponReturnedModel {
    return CouponReturnedModel(
        (this.productDate),
        (productType),
        (productName),
        (returned)
    )
}
