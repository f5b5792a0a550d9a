/*
 * Pairs a non-null excess-hours string with an optional error and compares instances by both
 * values.
 */
package es.valrelor.portalonce.domain.model

class GetExcessHoursModel(val excessHours:String, val error:ErrorModel?) : DomainModel() {
    override fun hashCode(): Int {
        var result = excessHours.hashCode()
        // A null error contributes 0, leaving the result as 31 times the string's hash.
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetExcessHoursModel) return false
        if (excessHours != other.excessHours) return false
        if (error != other.error) return false
        return true
    }

    override fun toString(): String {
        return "GetExcessHoursModel(excessHours=$excessHours, error=$error)"
    }
}
