/*
 * Wraps the VisualizaDatos object, which carries a visibility value and informative text.
 */
package es.valrelor.portalonce.data.api.model.loan

import com.google.gson.annotations.SerializedName

data class ErteLoanAvailableDataResponse(
    @SerializedName("VisualizaDatos") val loanAvailable: ErteLoanInfoResponse
)
