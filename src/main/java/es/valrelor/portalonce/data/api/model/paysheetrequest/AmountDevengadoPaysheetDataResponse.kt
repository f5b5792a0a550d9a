/*
 * Holds the amount that Gson reads from the response's importe key.
 */
package es.valrelor.portalonce.data.api.model.paysheetrequest

import com.google.gson.annotations.SerializedName

data class AmountDevengadoPaysheetDataResponse(
    @SerializedName("importe")
    val amount: String
)
