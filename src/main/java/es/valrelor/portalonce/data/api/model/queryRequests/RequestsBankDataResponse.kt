/*
 * Pairs a nullable bank-data item taken from Data with the Error block of the same reply.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorMsgData

class RequestsBankDataResponse (
    @SerializedName("Data")
    val data: BankDataItemResponse?,
    @SerializedName("Error")
    val error: ErrorMsgData
)
