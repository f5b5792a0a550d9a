/*
 * Holds one detail row of a prize category, mapping Spanish JSON keys through Gson; amounts arrive
 * as strings, not numbers.
 */
package es.valrelor.portalonce.data.api.model.distributedprizes

import com.google.gson.annotations.SerializedName

data class DetailPrizeResponse(
    @SerializedName("CaracteristicaEspecial")
    val specialFeature: String? = "",
    @SerializedName("Cantidad")
    val amount: String? = "",
    @SerializedName("CantidadSuma")
    val sumAmount: String? = "",
    @SerializedName("NotaPremio")
    val note: String? = ""
)
