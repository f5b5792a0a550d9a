/*
 * Models the top-level sales-statistics reply, which is a list of Estadistica entries plus an
 * overall total, read by Gson and typed as DomainModel.
 */
package es.valrelor.portalonce.data.api.model.salesstatistics

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.domain.model.DomainModel

/**
 * A missing Estadisticas key leaves an empty list, but a JSON null makes it null, so readers still
 * need a null check.
 */
data class SalesStatisticsResponse(
    @SerializedName("Ano") val ano: Any? = null,
    @SerializedName("Centro") val centro: Any? = null,
    @SerializedName("Estadisticas") val estadisticas: List<Estadistica>? = listOf(),
    @SerializedName("Mes") val mes: Any? = null,
    @SerializedName("Producto") val producto: Any? = null,
    @SerializedName("Total") val total: Double? = 0.0
) : DomainModel()
