/*
 * Gson fills a TypeComision list and a single TypeComision from their JSON keys; a missing key
 * leaves the field null.
 */
package es.valrelor.portalonce.data.api.model.commissions

import com.google.gson.annotations.SerializedName

data class DetailCommissions2018Response(
    @SerializedName("TramoVentas")
    val tramoVentas: List<TypeComision>?,
    @SerializedName("typeComision")
    val typeComision: TypeComision?
)
