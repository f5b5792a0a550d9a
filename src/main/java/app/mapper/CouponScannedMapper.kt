/*
 * Builds the returned-coupon model from the response's status and result text plus product and
 * number fields taken from the first ticket's first passive wager and its first selection; any
 * missing link in that chain gives an empty string.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.returncoupon.CouponScannedResponse
import es.valrelor.portalonce.domain.model.CouponScannedReturnedModel

fun CouponScannedResponse.toCouponScannedReturnedModel(): CouponScannedReturnedModel {
    // For a passive number "12345678" the parts are "12345" and "678"; for a shorter one such as
    // "1234" they are "1234" and "234", because take and takeLast return what is there.
    return CouponScannedReturnedModel(
        status,
        tickets.firstOrNull()?.ticket?.passiveWagers?.firstOrNull()?.passiveProduct?.productName ?: "",
        tickets.firstOrNull()?.ticket?.passiveWagers?.firstOrNull()?.passiveProduct?.productDate ?: "",
        // The passive number is split into its first five and last three characters
        tickets.firstOrNull()?.ticket?.passiveWagers?.firstOrNull()?.selections?.firstOrNull()?.passiveNumber?.take(5) ?: "",
        tickets.firstOrNull()?.ticket?.passiveWagers?.firstOrNull()?.selections?.firstOrNull()?.passiveNumber?.takeLast(3) ?: "",
        textResult
    )
}
