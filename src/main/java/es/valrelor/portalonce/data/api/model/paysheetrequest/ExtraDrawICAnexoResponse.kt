/*
 * Holds one extra-draw row, which AnexoICItemResponse nests in a list. Gson fills it, and the sale
 * figures and percentage stay as strings that are not converted here.
 */
package es.valrelor.portalonce.data.api.model.paysheetrequest

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.domain.model.DomainModel

data class ExtraDrawICAnexoResponse(
    @SerializedName("Sorteo")
    val drawName: String? = null,
    @SerializedName("VentaReal")
    val realSale: String? = null,
    @SerializedName("VentaEquiv")
    val equivalentSale: String? = null,
    @SerializedName("Porcentaje")
    val percentage: String? = null
) : DomainModel()
