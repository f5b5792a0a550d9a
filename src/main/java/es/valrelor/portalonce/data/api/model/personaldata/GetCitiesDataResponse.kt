/*
 * Gson envelope that unwraps the cities payload under the JSON Data key.
 */
package es.valrelor.portalonce.data.api.model.personaldata

import com.google.gson.annotations.SerializedName

data class GetCitiesDataResponse(@SerializedName("Data") val data: CitiesDataResponse)
