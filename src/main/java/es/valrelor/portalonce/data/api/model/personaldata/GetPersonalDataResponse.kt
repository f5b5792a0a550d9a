/*
 * Gson envelope that unwraps the personal-data payload under the JSON Data key.
 */
package es.valrelor.portalonce.data.api.model.personaldata

import com.google.gson.annotations.SerializedName

data class GetPersonalDataResponse(@SerializedName("Data") val data: PersonalDataResponse)
