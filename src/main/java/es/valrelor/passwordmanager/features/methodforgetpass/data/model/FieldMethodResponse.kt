/*
 * Describes one form field as Gson reads it, with every flag kept as text.
 */
package es.valrelor.passwordmanager.features.methodforgetpass.data.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key options fills questions, which stays null when the key is absent.
 */
data class FieldMethodResponse(
    @SerializedName("value")
    val value: String,
    @SerializedName("required")
    val required: String,
    @SerializedName("disabled")
    val disabled: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("options")
    val questions: List<QuestionsPasswordResponse>?
)
