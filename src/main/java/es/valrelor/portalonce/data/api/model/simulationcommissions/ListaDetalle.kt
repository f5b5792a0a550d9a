/*
 * One product group's real sale and commission amounts beside their equivalent amounts, each left
 * null when the JSON omits it.
 */
package es.valrelor.portalonce.data.api.model.simulationcommissions

import com.google.gson.annotations.SerializedName

data class ListaDetalle(
    @SerializedName("GrupoProductos") val grupoProductos: String? = null,
    @SerializedName("ImComisionEquivalente") val imComisionEquivalente: Double? = null,
    @SerializedName("ImporteComisionReal") val importeComisionReal: Double? = null,
    @SerializedName("ImporteVentaEquivalente") val importeVentaEquivalente: Double? = null,
    @SerializedName("ImporteVentaReal") val importeVentaReal: Double? = null
)
