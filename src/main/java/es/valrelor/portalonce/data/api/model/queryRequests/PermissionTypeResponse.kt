/*
 * Envelope for the permission type query, pairing ErrorMsgData under "Error" with the type list
 * under "Data", both nullable.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorMsgData

data class PermissionTypeResponse (
    @SerializedName("Error") val error: ErrorMsgData?,
    @SerializedName("Data") val data:PermissionTypeDataResponse?
)
