package es.valrelor.portalonce.data.api.model.liquidationreport

import com.google.gson.annotations.SerializedName

/**
 * Error resolves to the Error type in this package, unlike the PDF response.
 */
data class LiquidationDailyReportResponse(
    @SerializedName("Data")
    val `data`: List<Data>,
    @SerializedName("Error")
    val error: Error?
)
