/*
 * Gson model for a security question and its answer; either is null when the JSON lacks it.
 */
package es.valrelor.portalonce.data.api.model.securequestion

import com.google.gson.annotations.SerializedName

data class SecureQuestionsResponse(
    @SerializedName("PreguntaPersonal") val secureQuestion: String? = null,
    @SerializedName("RespuestaPersonal") val secureAnswer: String? = null,
)
