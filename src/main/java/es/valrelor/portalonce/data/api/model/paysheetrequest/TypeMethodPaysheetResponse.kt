/*
 * Gson envelope in which the Data array becomes the nullable types list, next to a required Error
 * object.
 */
package es.valrelor.portalonce.data.api.model.paysheetrequest

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorMsgData

data class TypeMethodPaysheetResponse(

    @SerializedName("Data")
    val types: List<TypeMethodPaysheetItemResponse>?,

    @SerializedName("Error")
    val error: ErrorMsgData
)
