/*
 * Holds the centers reply: a nullable CenterMunicipalityDataResponse list under "Data", plus a
 * required "Error" object and "Text" string.
 */
package es.valrelor.portalonce.data.api.model.municipality

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.Error

data class CentersMunicipalityResponse(
    @SerializedName("Data")
    val centers: List<CenterMunicipalityDataResponse>?,
    @SerializedName("Error")
    val error: Error,
    @SerializedName("Text")
    val text: String
)
