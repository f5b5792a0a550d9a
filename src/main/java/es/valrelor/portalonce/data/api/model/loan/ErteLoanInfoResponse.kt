/*
 * Gson model with a visibility value and informative text. Both are nullable strings, so absent
 * keys leave null.
 */
package es.valrelor.portalonce.data.api.model.loan

import com.google.gson.annotations.SerializedName

data class ErteLoanInfoResponse (
    @SerializedName("visualizar") val visibility: String? = null,
    @SerializedName("textoInformativo") val text: String? = null
)
