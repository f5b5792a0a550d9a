/*
 * Models one day of check-ins: the day's totals and its CheckinDayModel entries, with the raw id
 * and date kept private and shown only through two formatted views.
 */
package es.valrelor.portalonce.domain.model

import app.format.DateFormats

class DayCheckinModel(private val id: Int,
                      private val date: String,
                      val totalHours: Int,
                      val totalMinutes: Int,
                      val checkIns: List<CheckinDayModel>) : DomainModel() {

    fun getFormattedDate() = DateFormats.toDisplayDate(date)
    /**
     * Reads the stored date as yyyy-MM-dd'T'HH:mm:ss and asks for day, full month name and year
     * joined by the quoted literal de.
     */
    fun getLongDate() = DateFormats.reformatDate(date, "yyyy-MM-dd'T'HH:mm:ss", "dd 'de' MMMM 'de' yyyy")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DayCheckinModel) return false

        if (id != other.id) return false
        if (date != other.date) return false
        if (totalHours != other.totalHours) return false
        if (totalMinutes != other.totalMinutes) return false
        if (checkIns != other.checkIns) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the raw id rather than a field hash, since an Int serves as its own hash.
        var result = id
        result = 31 * result + date.hashCode()
        result = 31 * result + totalHours
        result = 31 * result + totalMinutes
        result = 31 * result + checkIns.hashCode()
        return result
    }

    override fun toString(): String {
        return "DayCheckinModel(id=$id, date=$date, totalHours=$totalHours, totalMinutes=$totalMinutes, checkIns=$checkIns)"
    }
}
