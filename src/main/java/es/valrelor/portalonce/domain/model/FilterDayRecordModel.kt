/*
 * Holds a named day-record filter with its year, first and last day strings and a list of week
 * entries. It gives the filter value semantics: two instances are equal and hash alike only when
 * all six properties match, including the private ones.
 */
package es.valrelor.portalonce.domain.model

class FilterDayRecordModel(val id:Int, val name:String, private val year:String, private val firstDay:String,
                           private val lastDay:String, val weeks:List<WeekFilterDayRecordModel>) : DomainModel() {
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + year.hashCode()
        result = 31 * result + firstDay.hashCode()
        result = 31 * result + lastDay.hashCode()
        // List hashCode combines each element's hash in order, so the week entries' own hashCode
        // and their order both shape this result.
        result = 31 * result + weeks.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterDayRecordModel) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (year != other.year) return false
        if (firstDay != other.firstDay) return false
        if (lastDay != other.lastDay) return false
        if (weeks != other.weeks) return false
        return true
    }

    override fun toString(): String {
        return "FilterDayRecordModel(id=$id, name=$name, year=$year, firstDay=$firstDay, lastDay=$lastDay, weeks=$weeks)"
    }

}
