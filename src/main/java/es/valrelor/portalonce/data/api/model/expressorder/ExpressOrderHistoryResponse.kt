/*
 * Top-level history reply. A DataHistoryResponse sits under "DataHistorico" and an ErrorMsgData
 * under "Error", and both are declared non-null.
 */
package es.valrelor.portalonce.data.api.model.expressorder

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorMsgData

data class ExpressOrderHistoryResponse(
    @SerializedName("DataHistorico")
    val dataHistory: DataHistoryResponse,
    @SerializedName("Error")
    val error: ErrorMsgData
)
