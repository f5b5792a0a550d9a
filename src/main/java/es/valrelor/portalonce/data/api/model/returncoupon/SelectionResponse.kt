/*
 * Holds one passive number as a string, mapped from the passiveNumber key.
 */
package es.valrelor.portalonce.data.api.model.returncoupon

import com.google.gson.annotations.SerializedName

data class SelectionResponse(
    @SerializedName("passiveNumber")
    val passiveNumber: String
)
