/*
 * Wraps the annex payload that Gson reads under the key DataAnexo.
 */
package es.valrelor.portalonce.data.api.model.paysheetrequest

import com.google.gson.annotations.SerializedName

data class AnexoICPaysheetResponse(
    @SerializedName("DataAnexo")
    val anexoData: AnexoDataResponse
)
