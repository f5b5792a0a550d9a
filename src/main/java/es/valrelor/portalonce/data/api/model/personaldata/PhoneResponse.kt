/*
 * Wraps a single phone number read from the NuTelefono key.
 */
package es.valrelor.portalonce.data.api.model.personaldata

import com.google.gson.annotations.SerializedName

data class PhoneResponse(
    @SerializedName("NuTelefono") val phone: String
)
