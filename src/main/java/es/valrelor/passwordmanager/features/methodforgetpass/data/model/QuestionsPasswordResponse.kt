/*
 * One selectable question option; the JSON id becomes code, and the mapper turns title into value.
 */
package es.valrelor.passwordmanager.features.methodforgetpass.data.model

import com.google.gson.annotations.SerializedName

data class QuestionsPasswordResponse(
    @SerializedName("id")
    val code: String,
    @SerializedName("title")
    val title: String
)
