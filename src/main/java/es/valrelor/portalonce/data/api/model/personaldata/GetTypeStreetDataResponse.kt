/*
 * Gson envelope that unwraps the street-type payload under the JSON Data key.
 */
package es.valrelor.portalonce.data.api.model.personaldata

import com.google.gson.annotations.SerializedName

data class GetTypeStreetDataResponse(@SerializedName("Data") val data: TypeStreetDataResponse)
