/*
 * Holds a totals line as Gson reads it. It pairs sale amounts with a payment on account and a
 * product description, all kept as strings.
 */
package es.valrelor.portalonce.data.api.model.paysheetrequest

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.Error
import es.valrelor.portalonce.domain.model.DomainModel

/**
 * Extends DomainModel, and each property defaults to null, so any JSON key that is missing leaves
 * that field null.
 */
data class LineaTotal(
    @SerializedName("VentaTotal")
    val ventaTotal: String? = null,
    @SerializedName("PagoCuenta")
    val pagoCuenta: String? = null,
    @SerializedName("Error")
    val error: Error? = null,
    @SerializedName("VentaReal")
    val ventaReal: String? = null,
    @SerializedName("VentaEquivalente")
    val ventaEquivalente: String? = null,
    @SerializedName("ProductoDescripcion")
    val productoDescripcion: String? = null
) : DomainModel()
