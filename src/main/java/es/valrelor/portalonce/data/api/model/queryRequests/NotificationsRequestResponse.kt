/*
 * Top-level envelope: the notifications payload under "Data" and an Error under "Error", both
 * nullable.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.Error

data class NotificationsRequestResponse(
    @SerializedName("Data") val data: NotificationsDataResponse?,
    @SerializedName("Error") val error: Error?
)
