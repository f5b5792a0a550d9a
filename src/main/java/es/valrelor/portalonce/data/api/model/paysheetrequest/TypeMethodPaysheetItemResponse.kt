/*
 * One entry of a TypeMethodPaysheetResponse list, read by Gson from the Codigo and Nombre keys.
 */
package es.valrelor.portalonce.data.api.model.paysheetrequest

import com.google.gson.annotations.SerializedName

data class TypeMethodPaysheetItemResponse(

    @SerializedName("Codigo")
    val code: String,

    @SerializedName("Nombre")
    val name: String
)
