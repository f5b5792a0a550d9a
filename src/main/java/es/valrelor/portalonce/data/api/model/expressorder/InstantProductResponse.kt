/*
 * Gson reply for the instant product query, carrying the "DataInstantanea" payload alongside the
 * "Error" block.
 */
package es.valrelor.portalonce.data.api.model.expressorder

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorMsgData

data class InstantProductResponse(
    @SerializedName("DataInstantanea")
    val dataInstantProduct: DataInstantResponse,
    @SerializedName("Error")
    val error: ErrorMsgData
)
