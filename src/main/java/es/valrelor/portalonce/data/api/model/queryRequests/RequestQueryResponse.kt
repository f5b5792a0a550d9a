/*
 * Pairs the reply's Error block with an untyped Data field, which Gson fills with generic maps,
 * lists or primitives for callers to convert.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorMsgData

data class RequestQueryResponse (
    @SerializedName("Data")
    val data: Any?,
    @SerializedName("Error")
    val error: ErrorMsgData
)
