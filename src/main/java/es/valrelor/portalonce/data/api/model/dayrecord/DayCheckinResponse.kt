/*
 * Gson model of one day's check-ins, holding an id, the date string, the day's total as separate
 * hours and minutes, and the entries themselves.
 */
package es.valrelor.portalonce.data.api.model.dayrecord

import com.google.gson.annotations.SerializedName

data class DayCheckinResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("date")
    val date: String,
    @SerializedName("totalHours")
    val totalHours: Int,
    @SerializedName("totalMinutes")
    val totalMinutes: Int,
    @SerializedName("checkIns")
    val checkIns: List<CheckinDayResponse> = emptyList(),
)
