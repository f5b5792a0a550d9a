/*
 * Wraps a paysheet response with an optional hours annex, read from the JSON keys Nomina and
 * AnexoHoras.
 */
package es.valrelor.portalonce.data.api.model.paysheetrequest

import com.google.gson.annotations.SerializedName

data class PaySheetDataResponse(
    @SerializedName("Nomina")
    val paysheet: PaySheetResponse,
    @SerializedName("AnexoHoras")
    val anexoHours: AnexoHoursResponse? = null
)
