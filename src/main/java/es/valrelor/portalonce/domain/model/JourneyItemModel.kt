/*
 * Holds one row of journey counts (Monday–Thursday, Friday, weekend and week as Ints, a minimum
 * kept as text) plus a vendor type. Every field has a default, so a no-argument instance exists.
 */
package es.valrelor.portalonce.domain.model

data class JourneyItemModel(
    val journeysMondayThursday: Int = 0,
    val journeysMinimum: String = "",
    val journeysWeekend: Int = 0,
    val journeysWeek: Int = 0,
    val journeysFriday: Int = 0,
    val vendorType: String = ""
) : DomainModel() {

    /**
     * Two items are equal only when all six constructor fields match, checked in declaration
     * order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JourneyItemModel) return false
        if (journeysMondayThursday != other.journeysMondayThursday) return false
        if (journeysMinimum != other.journeysMinimum) return false
        if (journeysWeekend != other.journeysWeekend) return false
        if (journeysWeek != other.journeysWeek) return false
        if (journeysFriday != other.journeysFriday) return false
        if (vendorType != other.vendorType) return false

        return true
    }

    /**
     * Ints enter the hash directly and strings through hashCode, and the running value is
     * multiplied by 31 before each field, matching equals field for field.
     */
    override fun hashCode(): Int {
        var result = journeysMondayThursday
        result = 31 * result + journeysMinimum.hashCode()
        result = 31 * result + journeysWeekend
        result = 31 * result + journeysWeek
        result = 31 * result + journeysFriday
        result = 31 * result + vendorType.hashCode()
        return result
    }
}
