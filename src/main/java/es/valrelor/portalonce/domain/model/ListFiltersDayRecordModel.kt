/*
 * Wraps a mutable list of day-record filters with no default value. Equality and hash come
 * straight from the list, so element order matters.
 */
package es.valrelor.portalonce.domain.model

data class ListFiltersDayRecordModel (val filters: MutableList<FilterDayRecordModel>) : DomainModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListFiltersDayRecordModel) return false

        if (filters != other.filters) return false

        return true
    }

    override fun hashCode(): Int {
        return filters.hashCode()
    }

}
