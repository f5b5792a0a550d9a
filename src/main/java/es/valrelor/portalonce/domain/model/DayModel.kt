/*
 * Holds a day label, start and end values and the title and message of an alert, with equality and
 * hashing over all five strings in declaration order.
 */
package es.valrelor.portalonce.domain.model

class DayModel(val day: String,
               val start: String,
               val end: String,
               val alertTitle: String,
               val alertMessage: String) : DomainModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DayModel) return false

        if (day != other.day) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (alertTitle != other.alertTitle) return false
        if (alertMessage != other.alertMessage) return false

        return true
    }

    override fun hashCode(): Int {
        // Every field is non-null, so unlike the nullable models no 0 fallback is needed and each
        // hashCode is called directly.
        var result = day.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + alertTitle.hashCode()
        result = 31 * result + alertMessage.hashCode()
        return result
    }

    override fun toString(): String {
        return "DayModel(day=$day, start=$start, end=$end, alertTitle=$alertTitle, alertMessage=$alertMessage)"
    }
}
