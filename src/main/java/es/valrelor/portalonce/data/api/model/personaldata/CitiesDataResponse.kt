/*
 * Gson-decoded city list response, with ListaPoblaciones read into cities next to an Error object.
 */
package es.valrelor.portalonce.data.api.model.personaldata

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorData

/**
 * When built in Kotlin without cities, the list starts as an empty ArrayList.
 */
data class CitiesDataResponse(

    @SerializedName("ListaPoblaciones")
    val cities: List<CityResponse> = ArrayList(),

    @SerializedName("Error")
    val error: ErrorData
)
