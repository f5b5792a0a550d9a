/*
 * Top-level Gson model for the unlock-questions reply, pairing the fields object with a
 * PhoneCauResponse read from the keys fields and phones.
 */
package es.valrelor.passwordmanager.features.blockeduserportal.data.model

import com.google.gson.annotations.SerializedName
import es.valrelor.passwordmanager.features.dataforgetpass.data.model.PhoneCauResponse

data class QuestionsUnlockPasswordResponse(
        @SerializedName("fields")
        val fields: FieldsQuestionsResponse,
        @SerializedName("phones")
        val phones: PhoneCauResponse
)
