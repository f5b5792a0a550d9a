/*
 * Groups the per-day check-in records of one period with its title, month, year, first and last
 * day and overall hours and minutes. Equality and hashing cover all eight fields, including the
 * private ones and the days list, whose comparison defers element by element to
 * DayCheckinModel.equals.
 */
package es.valrelor.portalonce.domain.model

class CheckinDayRecordModel(val title: String,
                            private val month: Int,
                            private val year: String,
                            var totalHours: Int,
                            val totalMinutes: Int,
                            private val firstDay: String,
                            private val lastDay: String,
                            val days: List<DayCheckinModel>) : DomainModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckinDayRecordModel) return false

        if (title != other.title) return false
        if (month != other.month) return false
        if (year != other.year) return false
        if (totalHours != other.totalHours) return false
        if (totalMinutes != other.totalMinutes) return false
        if (firstDay != other.firstDay) return false
        if (lastDay != other.lastDay) return false
        // List equality is ordered: the same days in a different order make two records unequal.
        if (days != other.days) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + month
        result = 31 * result + year.hashCode()
        // totalHours is a var, so reassigning it changes both this hash and the equals result of
        // an existing instance.
        result = 31 * result + totalHours
        result = 31 * result + totalMinutes
        result = 31 * result + firstDay.hashCode()
        result = 31 * result + lastDay.hashCode()
        result = 31 * result + days.hashCode()
        return result
    }

    override fun toString(): String {
        return "CheckinDayRecordModel(title=$title, month=$month, year=$year, totalHours=$totalHours, totalMinutes=$totalMinutes, firstDay=$firstDay, lastDay=$lastDay, days=$days)"
    }
}
