/*
 * Holds the request text returned under the JSON key Solicitud.
 */
package es.valrelor.portalonce.data.api.model.paysheetrequest

import com.google.gson.annotations.SerializedName

data class RequestDataPaysheetResponse(
    @SerializedName("Solicitud")
    val text: String,
)
