/*
 * Pairs an optional Data payload with an Error block from a paysheet request reply.
 */
package es.valrelor.portalonce.data.api.model.paysheetrequest

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorMsgData

data class RequestPaysheetResponse(
    @SerializedName("Data")
    val data: RequestDataPaysheetResponse?,
    @SerializedName("Error")
    val error: ErrorMsgData,
)
