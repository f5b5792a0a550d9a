/*
 * Gson model for one Informe entry: three nullable string fields kept as raw text, plus a nested
 * ProductoIngreso and an entry-level Error.
 */
package es.valrelor.portalonce.data.api.model.liquidation

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.Error

/**
 * totalIngresoCuenta has no default, so Kotlin code must pass it.
 */
data class Informe (
  @SerializedName("Error")
  val error: Error? = null,
  @SerializedName("FechaIngresoCuenta")
  val fechaIngresoCuenta: String? = null,
  @SerializedName("ImporteIngresoCuenta")
  val importeIngresoCuenta: String? = null,
  @SerializedName("ProductoIngreso")
  val productoIngreso: ProductoIngreso? = null,
  @SerializedName("TotalIngresoCuenta")
  val totalIngresoCuenta: String?
)
