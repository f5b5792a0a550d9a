/*
 * Gson wrapper for the certificate call: certificates under Data, plus the service's error block
 * under Error.
 */
package es.valrelor.portalonce.data.api.model.formativehistory

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorMsgData

class GetFormativeCertificateResponse(
    @SerializedName("Data")
    val data: List<FormativeCertificateResponse>,
    @SerializedName("Error")
    val error: ErrorMsgData
)
