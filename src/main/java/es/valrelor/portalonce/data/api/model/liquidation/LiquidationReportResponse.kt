/*
 * Top-level Gson model for a report reply: a nullable Data payload and a nullable Error.
 */
package es.valrelor.portalonce.data.api.model.liquidation

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.Error

data class LiquidationReportResponse (
  @SerializedName("Data")
  val data : Data? = null,
  @SerializedName("Error")
  val error: Error? = null,
)
