/*
 * Holds one prize category read from JSON by Gson, mapping Spanish keys to English properties; its
 * detail list nests DetailPrizeResponse rows, and every field stays nullable.
 */
package es.valrelor.portalonce.data.api.model.distributedprizes

import com.google.gson.annotations.SerializedName

data class BasePreResponse(
    @SerializedName("Categoria")
    val category: String? = "",
    @SerializedName("CantidadPremio")
    val amountPrize: String? = "",
    @SerializedName("EurosPremio")
    val eurosPrize: String? = "",
    @SerializedName("TotalCategoria")
    val totalCategory: String? = "",
    @SerializedName("DetallePremios")
    val detailPrize: List<DetailPrizeResponse>? = mutableListOf()
)
