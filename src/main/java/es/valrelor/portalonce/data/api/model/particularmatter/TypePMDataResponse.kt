package es.valrelor.portalonce.data.api.model.particularmatter

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorMsgData

/**
 * Data class to represent a response
 * containing a list of types of particular matter and an [ErrorMsgData]
 */
data class TypePMDataResponse(
    @SerializedName("Data") val types: List<TypePMResponse>?,
    @SerializedName("Error") val error: ErrorMsgData
)
