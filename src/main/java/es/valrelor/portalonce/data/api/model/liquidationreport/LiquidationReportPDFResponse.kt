/*
 * Gson envelope for the PDF response: a Data list of DataPDF entries plus an optional shared
 * Error.
 */
package es.valrelor.portalonce.data.api.model.liquidationreport

import com.google.gson.annotations.SerializedName

data class LiquidationReportPDFResponse(
    @SerializedName("Data")
    val data: List<DataPDF>,
    @SerializedName("Error")
    val error: es.valrelor.portalonce.data.api.model.Error?
)
