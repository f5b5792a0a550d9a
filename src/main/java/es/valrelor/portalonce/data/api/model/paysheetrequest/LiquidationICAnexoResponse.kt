/*
 * Carries one annex row of sales figures as Gson reads it from JSON, with each property bound to
 * its Spanish key by @SerializedName.
 */
package es.valrelor.portalonce.data.api.model.paysheetrequest

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.domain.model.DomainModel

/**
 * Amounts and the percentage stay raw Strings, so any numeric parsing is left to callers, and keys
 * absent from the payload leave their properties null.
 */
data class LiquidationICAnexoResponse(
    @SerializedName("ConceptoProd")
    val conceptProduct: String? = null,
    @SerializedName("VentaReal")
    val realSale: String? = null,
    @SerializedName("VentaEquiv")
    val equivalentSale: String? = null,
    @SerializedName("VentaTotal")
    val totalSale: String? = null,
    @SerializedName("VentaUmbral")
    val umbralSale: String? = null,
    @SerializedName("VentaTotalComis")
    val totalCommissionSale: String? = null,
    @SerializedName("Porcentaje")
    val percentage: String? = null,
    @SerializedName("PagoCuenta")
    val paid: String? = null
) : DomainModel()
