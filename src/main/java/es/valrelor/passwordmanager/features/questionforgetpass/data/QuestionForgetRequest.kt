/*
 * Request body for the unlock call, which Gson serializes under the annotated JSON keys.
 */
package es.valrelor.passwordmanager.features.questionforgetpass.data

import com.google.gson.annotations.SerializedName

data class QuestionForgetRequest(
    @SerializedName("userid")
    val user: String,

    @SerializedName("ds_respu_pers")
    val answer: String
)
