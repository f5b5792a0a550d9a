/*
 * Pairs one ModifyPersonalDataItemResponse under Data, which may be null, with an ErrorMsgData
 * under Error.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

import es.valrelor.portalonce.data.api.model.ErrorMsgData

class ModifyPersonalDataResponse(
    @SerializedName("Data")
    val data: ModifyPersonalDataItemResponse? ,
    @SerializedName("Error")
    val error: ErrorMsgData
)
