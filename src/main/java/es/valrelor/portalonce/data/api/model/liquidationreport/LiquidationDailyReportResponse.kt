package es.valrelor.portalonce.data.api.model.liquidationreport

import com.google.gson.annotations.SerializedName

/**
 * Error is fully qualified to use the shared api model type, as in the PDF response.
 */
data class LiquidationDailyReportResponse(
    @SerializedName("Data")
    val `data`: List<Data>,
    @SerializedName("Error")
    val error: es.valrelor.portalonce.data.api.model.Error?
)
