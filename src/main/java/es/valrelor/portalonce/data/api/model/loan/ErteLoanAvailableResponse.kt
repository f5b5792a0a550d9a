/*
 * Envelope for the availability call: the Data payload plus an optional Error, which is null when
 * the JSON omits it.
 */
package es.valrelor.portalonce.data.api.model.loan

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.Error

data class ErteLoanAvailableResponse (
    @SerializedName("Data") val data: ErteLoanAvailableDataResponse,
    @SerializedName("Error") val error: Error? = null
)
