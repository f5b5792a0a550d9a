/*
 * Pairs the employment-history list with an ErrorMsgData read from the same JSON body; the list is
 * nullable, while error is declared non-null.
 */
package es.valrelor.portalonce.data.api.model.employmenthistory

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorMsgData

data class EmploymentHistoryResponse(
    @SerializedName("HistorialLaboral")
    val history: List<EmploymentHistoryItemResponse>?,
    @SerializedName("Error")
    val error: ErrorMsgData
)
