/*
 * Wraps the optional field under the key ds_respu_pers, so a missing key leaves question null.
 */
package es.valrelor.passwordmanager.features.blockeduserportal.data.model

import com.google.gson.annotations.SerializedName

data class FieldsQuestionsResponse (
        @SerializedName("ds_respu_pers")
        val question: FieldQuestionResponse?
)
