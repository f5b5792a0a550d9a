/*
 * Envelope that pairs the AyudaErte Data payload with an optional Error, which stays null when the
 * JSON has none.
 */
package es.valrelor.portalonce.data.api.model.loan

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.Error

data class ErteLoanResponse (
    @SerializedName("Data") val data: ErteLoanDataResponse,
    @SerializedName("Error") val error: Error? = null
)
