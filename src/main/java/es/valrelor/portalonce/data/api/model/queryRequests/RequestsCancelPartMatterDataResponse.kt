/*
 * Pairs the nullable cancel-part-matter payload from Data with the reply's Error block; as a plain
 * class, it has no generated equals or copy.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorMsgData

class RequestsCancelPartMatterDataResponse(
    @SerializedName("Data")
    val data: CancelPartMatterDataResponse?,
    @SerializedName("Error")
    val error: ErrorMsgData
)
