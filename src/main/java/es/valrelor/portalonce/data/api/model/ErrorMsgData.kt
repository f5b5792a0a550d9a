/*
 * Gson error model whose id is read from either the "IdError" or the "idError" key.
 */
package es.valrelor.portalonce.data.api.model

import com.google.gson.annotations.SerializedName

data class ErrorMsgData(

    @SerializedName("IdError", alternate = ["idError"])
    val idError: Int? = null,
    @SerializedName("MsgError")
    val msgError: String?
) {
    /**
     * Only an id that is present and equal to 0 counts as ok, so a null id gives false.
     */
    val isOk: Boolean
        get() = idError != null && idError == 0
}
