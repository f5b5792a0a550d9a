/*
 * Gson model for one entry of a daily liquidation report's Data list, combining string values, a
 * DatGeneral, a SaldoVendr and four lists of product item types.
 */
package es.valrelor.portalonce.data.api.model.liquidationreport

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves it null and callers must check
 * each list and nested object before use.
 */
data class Data(
    @SerializedName("datGeneral")
    val datGeneral: DatGeneral?,
    @SerializedName("impIngrCta")
    val impIngrCta: String?,
    @SerializedName("impTwypRetirada")
    val impTwypRetirada: String?,
    @SerializedName("impTwypVenta")
    val impTwypVenta: String?,
    @SerializedName("pagoPremios")
    val pagoPremios: String?,
    @SerializedName("pagoTarjeta")
    val pagoTarjeta: String?,
    @SerializedName("prodActivos")
    val prodActivos: List<ProdActivo>?,
    @SerializedName("prodComplementarios")
    val prodComplementarios: List<ProdComplementario>?,
    @SerializedName("prodCupon")
    val prodCupon: List<ProdCupon>?,
    @SerializedName("prodLoteria")
    val prodLoteria: List<ProdLoteria>?,
    @SerializedName("saldoVendr")
    val saldoVendr: SaldoVendr?
)
