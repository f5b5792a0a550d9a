/*
 * Carries the optional annex that Gson reads from AnexoNominaIC; a missing key leaves it null.
 */
package es.valrelor.portalonce.data.api.model.paysheetrequest

import com.google.gson.annotations.SerializedName

data class AnexoDataResponse(
    @SerializedName("AnexoNominaIC")
    val anexoICPaysheet : AnexoICItemResponse? =null
)
