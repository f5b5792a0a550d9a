/*
 * Top level of a distributed-prize response: date, description and product as strings, plus the
 * BasePreResponse categories, with Gson renaming each Spanish key.
 */
package es.valrelor.portalonce.data.api.model.distributedprizes

import com.google.gson.annotations.SerializedName

data class DistributedPrizeResponse(
    @SerializedName("Fecha")
    val date: String? = "",
    @SerializedName("Descripcion")
    val description: String? = "",
    @SerializedName("Producto")
    val product: String? = "",
    @SerializedName("BasePre")
    val basePre: List<BasePreResponse>? = mutableListOf()
)
