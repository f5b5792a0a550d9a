/*
 * Gson model for the reply to a particular-matter cancellation: optional Data list, an Error block
 * and a Text message.
 */
package es.valrelor.portalonce.data.api.model.cancelparticularmatter

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.Error

data class CancelParticularMatterResponse(
    @SerializedName("Data")
    val data: ParticularMattersResponse?,
    @SerializedName("Error")
    val error: Error,
    @SerializedName("Text")
    val text: String
)
