/*
 * Models one product's sales figures in a paysheet response, parsed by Gson with Spanish JSON keys
 * bound through @SerializedName, and it may also carry an Error object.
 */
package es.valrelor.portalonce.data.api.model.paysheetrequest

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.Error
import es.valrelor.portalonce.domain.model.DomainModel

/**
 * Every property is nullable with a null default, so a payload that omits any key still
 * deserializes, and the figures remain Strings.
 */
data class ProductoResponse(
    @SerializedName("VentaTotal")
    val ventaTotal: String? = null,
    @SerializedName("PagoCuenta")
    val pagoCuenta: String? = null,
    @SerializedName("VentaTotalComision")
    val ventaTotalComision: String? = null,
    @SerializedName("PorcentajeDeVenta")
    val porcentajeDeVenta: String? = null,
    @SerializedName("Error")
    val error: Error? = null,
    @SerializedName("VentaReal")
    val ventaReal: String? = null,
    @SerializedName("VentaEquivalente")
    val ventaEquivalente: String? = null,
    @SerializedName("VentaUmbral")
    val ventaUmbral: String? = null,
    @SerializedName("ProductoDescripcion")
    val productoDescripcion: String? = null
): DomainModel()
