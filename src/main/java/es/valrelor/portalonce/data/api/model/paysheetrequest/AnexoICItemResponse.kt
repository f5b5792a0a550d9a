/*
 * Holds one IC annex entry as Gson deserializes it. Each Spanish JSON key maps onto a field, and
 * liquidation and extra-draw rows nest as lists of their own response types.
 */
package es.valrelor.portalonce.data.api.model.paysheetrequest

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its field
 * null. Amounts and counts stay as unparsed strings.
 */
data class AnexoICItemResponse(
    @SerializedName("AnioMes")
    val dateMonthYear: String? = null,
    @SerializedName("CoCentro")
    val coCenter: String? = null,
    @SerializedName("DSfechasPaga")
    val dsDatePaid: String? = null,
    @SerializedName("Orden")
    val order: String? = null,
    @SerializedName("ImpTotalPrima")
    val importTotalPrima: String? = null,
    @SerializedName("NumDestPrima")
    val destinataryPrima: String? = null,
    @SerializedName("ImpPromedVac")
    val importPromedVac: String? = null,
    // journeyVac -> Jornada de vacaciones
    @SerializedName("JornadasVac")
    val journeyVac: String? = null,
    @SerializedName("ListaLiquidacion")
    val liquidationList: List<LiquidationICAnexoResponse>? = null,
    @SerializedName("ListaSorteoExt")
    val extraDrawsList: List<ExtraDrawICAnexoResponse>? = null,
    @SerializedName("PDFAnexoIC")
    val pdfAnexo: String? = null
)
