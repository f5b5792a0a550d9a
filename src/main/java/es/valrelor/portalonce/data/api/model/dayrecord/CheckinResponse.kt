/*
 * Gson model of a period's check-in summary, with header fields, a total split into hours and
 * minutes, and a list of per-day entries.
 */
package es.valrelor.portalonce.data.api.model.dayrecord

import com.google.gson.annotations.SerializedName

/**
 * The year is a string while the month is an int, so they must be converted before being compared
 * or combined.
 */
data class CheckinResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("month")
    val month: Int,
    @SerializedName("year")
    val year: String,
    @SerializedName("totalHours")
    val totalHours: Int,
    @SerializedName("totalMinutes")
    val totalMinutes: Int,
    @SerializedName("firstDay")
    val firstDay: String,
    @SerializedName("lastDay")
    val lastDay: String,
    @SerializedName("days")
    val days: List<DayCheckinResponse> = emptyList(),
)
