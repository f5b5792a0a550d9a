/*
 * Gson model for the product nested in each Informe: three nullable strings as raw text, plus its
 * own Error, all defaulting to null.
 */
package es.valrelor.portalonce.data.api.model.liquidation

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.Error

data class ProductoIngreso (
  @SerializedName("CodProductoAutorizado")
  val codProductoAutorizado: String? = null,
  @SerializedName("DateProductoAutorizado")
  val dateProductoAutorizado: String? = null,
  @SerializedName("DescProductoAutorizado")
  val descProductoAutorizado: String? = null,
  @SerializedName("Error")
  val error: Error? = null
)
