/*
 * Gson maps the JSON key "text" into this single nullable string.
 */
package es.valrelor.portalonce.data.api.model.excesshours

import com.google.gson.annotations.SerializedName

data class TextExcessHoursResponse(
    @SerializedName("text")
    val text: String?
)
