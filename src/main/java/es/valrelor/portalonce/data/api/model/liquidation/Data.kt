/*
 * Gson model for the "Data" object, which wraps the list of Informe entries.
 */
package es.valrelor.portalonce.data.api.model.liquidation

import com.google.gson.annotations.SerializedName

data class Data (
  @SerializedName("Informe")
  val informe: List<Informe>? = arrayListOf(),
)
