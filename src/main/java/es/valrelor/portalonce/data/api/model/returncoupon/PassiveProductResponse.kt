/*
 * Holds the product type, date, sequence number and name, all kept as the strings the JSON gives.
 */
package es.valrelor.portalonce.data.api.model.returncoupon

import com.google.gson.annotations.SerializedName

data class PassiveProductResponse(
    @SerializedName("productType")
    val productType: String,
    @SerializedName("productDate")
    val productDate: String,
    @SerializedName("sequenceNumber")
    val sequenceNumber: String,
    @SerializedName("productName")
    val productName: String
)
