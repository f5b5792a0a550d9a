/*
 * Wraps the AyudaErte object, which holds an amount and a date string.
 */
package es.valrelor.portalonce.data.api.model.loan

import com.google.gson.annotations.SerializedName

data class ErteLoanDataResponse(
    @SerializedName("AyudaErte") val helpLoan: HelpLoanResponse
)
