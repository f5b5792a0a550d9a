/*
 * Gson model of a selectable date range, holding an id, a name, the year, first and last day
 * strings, and its weeks.
 */
package es.valrelor.portalonce.data.api.model.dayrecord

import com.google.gson.annotations.SerializedName

/**
 * The weeks list has no default value, so it must be passed whenever this is built in Kotlin.
 */
data class DayRecordFilterResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("year")
    val year: String,
    @SerializedName("firstDay")
    val firstDay: String,
    @SerializedName("lastDay")
    val lastDay: String,
    @SerializedName("weeks")
    val weeks: List<WeekFilterDayRecordResponse>,
)
