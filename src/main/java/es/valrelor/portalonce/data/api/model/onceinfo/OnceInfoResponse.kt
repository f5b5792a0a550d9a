/*
 * Gson model of a holder's nif, name and postal address, with each field read from the JSON key of
 * the same name.
 */
package es.valrelor.portalonce.data.api.model.onceinfo

import com.google.gson.annotations.SerializedName

/**
 * The types are non-null, yet Gson leaves a missing key as null instead of failing.
 */
data class OnceInfoResponse (
    @SerializedName("nif")
    val nif: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("streetType")
    val streetType: String,
    @SerializedName("streetName")
    val streetName: String,
    @SerializedName("number")
    val number: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("province")
    val province: String,
    @SerializedName("postalCode")
    val postalCode: String
)
