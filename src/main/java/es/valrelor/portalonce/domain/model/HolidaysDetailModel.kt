/*
 * Holds a holiday's type description, start and end strings and observations, all nullable.
 * Instances are compared by all four properties, so two nulls in the same slot match.
 */
package es.valrelor.portalonce.domain.model

class HolidaysDetailModel(val descriptionTypeHolidays:String?, val startDate:String?,
                          val endData:String?, val observations:String?) : DomainModel() {
    override fun hashCode(): Int {
        // Each null adds 0, so an instance with every property null hashes to 0.
        var result = descriptionTypeHolidays?.hashCode() ?: 0
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endData?.hashCode() ?: 0)
        result = 31 * result + (observations?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HolidaysDetailModel) return false
        if (descriptionTypeHolidays != other.descriptionTypeHolidays) return false
        if (startDate != other.startDate) return false
        if (endData != other.endData) return false
        if (observations != other.observations) return false
        return true
    }

    override fun toString(): String {
        return "HolidaysDetailModel(descriptionTypeHolidays=$descriptionTypeHolidays, startDate=$startDate, endData=$endData, observations=$observations)"
    }
}
