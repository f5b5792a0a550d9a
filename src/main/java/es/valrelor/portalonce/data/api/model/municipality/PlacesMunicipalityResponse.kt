/*
 * Wraps the places reply: a nullable PlacesMunicipalityDataResponse under "Data" and a required
 * "Error" object beside it.
 */
package es.valrelor.portalonce.data.api.model.municipality

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.Error

data class PlacesMunicipalityResponse(
    @SerializedName("Data")
    val data: PlacesMunicipalityDataResponse?,
    @SerializedName("Error")
    val error: Error
)
