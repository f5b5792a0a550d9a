/*
 * Pairs the "Data" list of entity and office names with the "Error" object, an ErrorMsgData, from
 * the same response.
 */
package es.valrelor.portalonce.data.api.model.bankdata

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorMsgData

data class GetNameBankDataResponse (
        @SerializedName("Data") val dataBank: List<NameDataBankResponse>,
        @SerializedName("Error") val error: ErrorMsgData
)
