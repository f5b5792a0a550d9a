/*
 * Holds a reply with a message, a numeric show id, form text and alert text; only textForm is
 * declared non-null.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

data class MsgShowHolidaysVendorResponse(
    @SerializedName("MsgMostrar") val msg: String?,
    @SerializedName("IdMostrar") val idShow: Int?,
    @SerializedName("textForm") val textForm: String,
    @SerializedName("textAlert") val textAlert: String?
)
