package es.valrelor.portalonce.data.api.model.particularmatter

import com.google.gson.annotations.SerializedName

/**
 * Type of Particular Matter
 */
data class TypePMResponse(
    @SerializedName("Tipo") val type: String,
    @SerializedName("Descripcion") val description: String
)
