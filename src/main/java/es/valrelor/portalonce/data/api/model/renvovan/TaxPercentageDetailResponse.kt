/*
 * Wraps an IRPF request detail under the Data key, together with an ErrorMsgData read from the
 * Error key.
 */
package es.valrelor.portalonce.data.api.model.renvovan

import com.google.gson.annotations.SerializedName

import es.valrelor.portalonce.data.api.model.ErrorMsgData

data class TaxPercentageDetailResponse(
    @SerializedName(value = "Data")
    val dataIRPF: DataIRPFDetail,
    @SerializedName(value = "Error")
    val error: ErrorMsgData,
)
