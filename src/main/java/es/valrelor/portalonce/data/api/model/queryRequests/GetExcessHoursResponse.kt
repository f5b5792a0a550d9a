/*
 * Envelope pairing a possibly missing list of excess-hour entries under Data with an ErrorMsgData
 * under Error.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorMsgData

class GetExcessHoursResponse(
    @SerializedName("Data") val data: List<GetExcessHoursDataResponse>? = null,
    @SerializedName("Error") val error: ErrorMsgData
)
