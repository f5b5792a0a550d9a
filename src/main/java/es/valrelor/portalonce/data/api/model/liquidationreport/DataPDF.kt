/*
 * Gson model wrapping the single pdfLiquidacionDiaria string of a PDF response entry.
 */
package es.valrelor.portalonce.data.api.model.liquidationreport

import com.google.gson.annotations.SerializedName

data class DataPDF(
    @SerializedName("pdfLiquidacionDiaria")
    val pdfLiquidacionDiaria: String
)
