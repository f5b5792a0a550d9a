/*
 * Gson model for one city, pairing its code with its display name.
 */
package es.valrelor.portalonce.data.api.model.personaldata

import com.google.gson.annotations.SerializedName

data class CityResponse(
    @SerializedName("CodPoblacion") val codeCity: String? = "",
    @SerializedName("NombrePoblacion") val nameCity: String? = "",
)
