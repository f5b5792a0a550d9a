/*
 * Wraps an IRPF summary under the Data key, together with an ErrorMsgData read from the Error key.
 */
package es.valrelor.portalonce.data.api.model.renvovan

import com.google.gson.annotations.SerializedName

import es.valrelor.portalonce.data.api.model.ErrorMsgData

data class TaxPercentageResponse(
    @SerializedName(value = "Data")
    val dataIRPF: DataIRPF,
    @SerializedName(value = "Error")
    val error: ErrorMsgData,
)
