/*
 * Serializable Gson error model that keeps its id as a string and offers a strict and a lenient
 * success check.
 */
package es.valrelor.portalonce.data.api.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ErrorStringData(

    @SerializedName("idError")
    var idError : String?,
    @SerializedName("MsgError")
    val msgError: String?
): Serializable {
    /**
     * Strict check: the id must be exactly "0", and null fails.
     */
    val isOk: Boolean
        get() = idError == "0"

    /**
     * Lenient check: a null id also counts as ok.
     */
    val isOkOrNull : Boolean
        get() = (idError.isNullOrEmpty()) || idError == "0"
}
