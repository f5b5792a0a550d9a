/*
 * Holds the mobile modes reply: DataMobileMode entries under "Data" and an "Error" object, both
 * null by default.
 */
package es.valrelor.portalonce.data.api.model.mobilemodes

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.Error

data class MobileModesResponse(
    @SerializedName("Data")
    val data: List<DataMobileMode>? = null,
    @SerializedName("Error")
    val error: Error? = null
)
