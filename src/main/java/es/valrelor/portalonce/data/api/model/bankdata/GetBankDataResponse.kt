/*
 * Wraps the JSON "Data" array as a list of DataBankResponse records.
 */
package es.valrelor.portalonce.data.api.model.bankdata

import com.google.gson.annotations.SerializedName

data class GetBankDataResponse(
        @SerializedName("Data") val dataBank: List<DataBankResponse>
)
