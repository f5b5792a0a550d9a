/*
 * Models a commissions reply parsed by Gson, combining scalar period fields with nested objects
 * and a list of TotalComisionFijaItem entries.
 */
package es.valrelor.portalonce.data.api.model.commissions

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable with null defaults, so a missing key stays null. The ano and mes
 * fields arrive as strings, not numbers. When its key is absent, totalComisionFija is null rather
 * than an empty list.
 */
data class CommissionsResponse(

    @field:SerializedName("Ano")
	val ano: String? = null,

    @field:SerializedName("Centro_Periodo")
	val centroPeriodo: String? = null,

    @field:SerializedName("DSum")
	val dSum: Double? = null,

    @field:SerializedName("Mes")
	val mes: String? = null,

    @field:SerializedName("TotalComisionVariable")
	val totalComisionVariable: TotalComisionVariable? = null,

    @field:SerializedName("EsNuevaComision")
	val esNuevaComision: Boolean? = null,

    @field:SerializedName("PcSum")
	val pcSum: Double? = null,

    @field:SerializedName("Comision")
	val comision: Comision? = null,

    @field:SerializedName("TotalComisionFija")
	val totalComisionFija: List<TotalComisionFijaItem>? = null
)
