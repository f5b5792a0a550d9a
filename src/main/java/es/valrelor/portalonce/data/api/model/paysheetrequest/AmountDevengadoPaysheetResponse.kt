/*
 * Wraps a paysheet amount reply: Gson fills data from the Data key and error from Error, and data
 * may be null.
 */
package es.valrelor.portalonce.data.api.model.paysheetrequest

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorMsgData

data class AmountDevengadoPaysheetResponse(
    @SerializedName("Data")
    val data : AmountDevengadoPaysheetDataResponse?,
    @SerializedName("Error")
    val error : ErrorMsgData
)
