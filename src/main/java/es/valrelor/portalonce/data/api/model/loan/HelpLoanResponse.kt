/*
 * Gson model for an amount and a date, both kept as unparsed nullable strings.
 */
package es.valrelor.portalonce.data.api.model.loan

import com.google.gson.annotations.SerializedName

data class HelpLoanResponse(
    @SerializedName("Importe") val amount: String? = null,
    @SerializedName("FechaSolicitud") val date: String? = null
)
