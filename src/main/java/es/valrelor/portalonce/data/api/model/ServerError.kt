/*
 * Gson model of a server error that carries a type, a message code and a list of validation
 * messages. getMessage joins the validation messages into a single string.
 */
package es.valrelor.portalonce.data.api.model

import com.google.gson.annotations.SerializedName

class ServerError {
    @SerializedName("Tipo")
    var type: String? = null

    @SerializedName("Mensaje")
    var code: String? = null

    @SerializedName("MensajeValidacion")
    var listMessages: List<String>? = null

    /**
     * Appends each message followed by a space, then trims the result, so ["a", "b"] gives "a b".
     * A null list gives an empty string.
     */
    fun getMessage(): String {
        var result= ""
        if (listMessages != null){
            val aux = StringBuilder()
            for (l in listMessages!!) {
                aux.append(l).append(" ")
            }
            result =aux.toString()
        }
        return result.trim()
    }
}
