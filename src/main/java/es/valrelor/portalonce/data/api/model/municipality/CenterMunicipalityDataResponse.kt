/*
 * Gson reads one center entry into an id and a name string.
 */
package es.valrelor.portalonce.data.api.model.municipality

import com.google.gson.annotations.SerializedName

data class CenterMunicipalityDataResponse(
    @SerializedName("IdCentro")
    val idCenter: String,
    @SerializedName("Centro")
    val centerName: String
)
