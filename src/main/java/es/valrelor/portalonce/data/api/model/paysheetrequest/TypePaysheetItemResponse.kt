/*
 * One entry of a TypePaysheetResponse list, read by Gson from the Codigo and Nombre keys.
 */
package es.valrelor.portalonce.data.api.model.paysheetrequest

import com.google.gson.annotations.SerializedName

data class TypePaysheetItemResponse(

    @SerializedName("Codigo")
    val code: String,

    @SerializedName("Nombre")
    val name: String
)
