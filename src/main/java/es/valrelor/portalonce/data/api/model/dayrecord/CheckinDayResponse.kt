/*
 * Gson model of one check-in entry, where the date, type and description all stay non-null
 * strings.
 */
package es.valrelor.portalonce.data.api.model.dayrecord

import com.google.gson.annotations.SerializedName

data class CheckinDayResponse(
    @SerializedName("date")
    val date: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("description")
    val description: String,
)
