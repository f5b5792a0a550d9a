/*
 * Gson envelope that wraps one request record under "Data" with an ErrorMsgData under "Error".
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorMsgData

class MelriRelResponse(
    @SerializedName("Data")
    val data: MelriRelDataResponse,
    @SerializedName("Error")
    val error: ErrorMsgData
)
