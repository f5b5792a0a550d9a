/*
 * Bundles a barcode, agent and token into one immutable value, with no serialized-key annotations.
 */
package es.valrelor.portalonce.data.api.model.returncoupon

data class CouponRequest(
    val barcode: String,
    val agent: String,
    val token: String
)
