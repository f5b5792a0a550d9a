/*
 * Holds the personal-question field; Gson accepts either key spelling and leaves null when neither
 * appears.
 */
package es.valrelor.passwordmanager.features.methodforgetpass.data.model

import com.google.gson.annotations.SerializedName

data class FieldsMethodResponse(
    @SerializedName(value = "ds_pregu_pers", alternate = ["ds_pregun_pers"])
    val question: FieldMethodResponse?
)
