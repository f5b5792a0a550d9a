/*
 * Either contact channel may be absent, and the mapper then yields a null email or phone.
 */
package es.valrelor.passwordmanager.features.dataforgetpass.data.model

import com.google.gson.annotations.SerializedName

data class FieldsDataResponse(
    @SerializedName("email") val email: FieldDataResponse?,
    @SerializedName("sms") val sms: FieldDataResponse?
)
