/*
 * Gson envelope that pairs a nullable types list, read from Data, with an Error object.
 */
package es.valrelor.portalonce.data.api.model.paysheetrequest

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorMsgData

data class TypePaysheetResponse(

    @SerializedName("Data")
    val types: List<TypePaysheetItemResponse>?,

    @SerializedName("Error")
    val error: ErrorMsgData
)
