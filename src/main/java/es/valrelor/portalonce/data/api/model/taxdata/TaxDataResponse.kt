/*
 * Wraps one tax-data reply from JSON: the Data key may be null, and Error sits beside it.
 */
package es.valrelor.portalonce.data.api.model.taxdata

import com.google.gson.annotations.SerializedName

import es.valrelor.portalonce.data.api.model.ErrorMsgData

data class TaxDataResponse(
    @SerializedName("Data") val `data`: TaxDataInfoResponse?,
    @SerializedName("Error") val error: ErrorMsgData
)
