/*
 * Gson maps the JSON field "IBAN" to a nullable iban property that defaults to an empty string.
 */
package es.valrelor.portalonce.data.api.model.bankdata

import com.google.gson.annotations.SerializedName

data class BankDataResponse(
        @SerializedName("IBAN") val iban: String? = ""
)
