/*
 * Maps a JSON object onto read-only properties: product date, type and name, plus an integer
 * returned count.
 */
package es.valrelor.portalonce.data.api.model.returncoupon

import com.google.gson.annotations.SerializedName

data class CouponReturnedResponse(
    @SerializedName("productDate")
    val productDate: String,
    @SerializedName("productType")
    val productType: String,
    @SerializedName("productName")
    val productName: String,
    @SerializedName("returned")
    val returned: Int
)
