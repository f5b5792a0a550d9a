/*
 * Gson reads the forced update settings, with store links for each platform and optional fields
 * for special-case users.
 */
package es.valrelor.portalonce.data.api.model.configuration

import com.google.gson.annotations.SerializedName

data class ForceUpdateResponse(
    @SerializedName("buildNumber") val buildNumber: Int,
    @SerializedName("message") val message: String,
    @SerializedName("urlAndroid") val urlAndroid: String,
    @SerializedName("urlIOS") val urlIOS: String,
    @SerializedName("version") val version: String,
    @SerializedName("sos") val sos: Boolean?,
    @SerializedName("sosUsers") val sosUsers: List<String>?
)
