package es.valrelor.passwordmanager.features.dataforgetpass.data.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key is CAU1, not the Kotlin property name.
 */
data class PhoneCauResponse(
    @SerializedName("CAU1") val phoneCau1: String
)
