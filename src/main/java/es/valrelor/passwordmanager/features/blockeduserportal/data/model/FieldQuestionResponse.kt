/*
 * Holds one form field parsed by Gson from the JSON keys value, required, disabled and label, with
 * every attribute kept as a string, flags included.
 */
package es.valrelor.passwordmanager.features.blockeduserportal.data.model

import com.google.gson.annotations.SerializedName

data class FieldQuestionResponse (
        @SerializedName("value")
        val value: String,
        @SerializedName("required")
        val required: String,
        @SerializedName("disabled")
        val disabled: String,
        @SerializedName("label")
        val label: String
)
