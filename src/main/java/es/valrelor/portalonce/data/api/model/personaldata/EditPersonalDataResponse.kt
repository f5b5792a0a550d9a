/*
 * Gson envelope for the edit reply, with the result under Data and an optional error under Error.
 */
package es.valrelor.portalonce.data.api.model.personaldata

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorMsgData

data class EditPersonalDataResponse(
    @SerializedName("Data") val data: EditDataResponse,
    @SerializedName("Error") val error: ErrorMsgData?
)
