/*
 * Same envelope shape, but Data holds contract types, with error details alongside under Error.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorMsgData

class HolidaysContractErrorResponse(
    @SerializedName("Data") val data: List<ContractTypeResponse>? = null,
    @SerializedName("Error") val error: ErrorMsgData
)
