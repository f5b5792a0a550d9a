/*
 * Gson model for the forgotten-password method response, pairing the form field description with
 * phone data from another feature.
 */
package es.valrelor.passwordmanager.features.methodforgetpass.data.model

import com.google.gson.annotations.SerializedName

import es.valrelor.passwordmanager.features.dataforgetpass.data.model.PhoneCauResponse

data class ChangePasswordMethodResponse(
    @SerializedName("fields")
    val fields: FieldsMethodResponse,
    @SerializedName("phones")
    val phones: PhoneCauResponse
)
