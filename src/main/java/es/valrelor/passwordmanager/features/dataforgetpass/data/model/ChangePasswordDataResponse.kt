/*
 * Gson shape of the recovery response: the contact fields, the user's full name and the phones
 * object.
 */
package es.valrelor.passwordmanager.features.dataforgetpass.data.model

import com.google.gson.annotations.SerializedName

data class ChangePasswordDataResponse(
    @SerializedName("fields") val fields: FieldsDataResponse,
    @SerializedName("fullname") val fullname: String,
    @SerializedName("phones") val phones: PhoneCauResponse,
)
