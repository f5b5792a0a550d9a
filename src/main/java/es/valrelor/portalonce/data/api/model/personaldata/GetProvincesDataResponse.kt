/*
 * Gson envelope that unwraps the provinces payload under the JSON Data key.
 */
package es.valrelor.portalonce.data.api.model.personaldata

import com.google.gson.annotations.SerializedName

data class GetProvincesDataResponse(@SerializedName("Data") val data: ProvincesDataResponse)
