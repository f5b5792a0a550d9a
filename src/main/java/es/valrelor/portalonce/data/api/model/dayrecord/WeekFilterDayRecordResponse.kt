/*
 * Gson model of one week inside a DayRecordFilterResponse, with its own id, name, month number,
 * and first and last day strings.
 */
package es.valrelor.portalonce.data.api.model.dayrecord

import com.google.gson.annotations.SerializedName

data class WeekFilterDayRecordResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("month")
    val month: Int,
    @SerializedName("firstDay")
    val firstDay: String,
    @SerializedName("lastDay")
    val lastDay: String,
)
