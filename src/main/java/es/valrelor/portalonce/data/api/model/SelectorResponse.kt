/*
 * Gson model that groups option lists for the year, month, centre, product and centre-period
 * selectors. Each list is nullable, so a key missing from the JSON leaves its list null rather
 * than empty.
 */
package es.valrelor.portalonce.data.api.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SelectorResponse(
    @SerializedName("Ano") val years: ArrayList<SelectorItemResponse>? = null,
    @SerializedName("Mes") val months: ArrayList<SelectorItemResponse>? = null,
    @SerializedName("Centro") val places: ArrayList<SelectorItemResponse>? = null,
    @SerializedName("Producto") val products: ArrayList<SelectorItemResponse>? = null,
    @SerializedName("Centro_Periodo") val periods: ArrayList<SelectorItemResponse>? = null
)
