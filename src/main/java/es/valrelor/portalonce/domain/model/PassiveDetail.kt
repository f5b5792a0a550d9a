/*
 * Holds a quantity, number and series as strings, with equals, hashCode and toString over all
 * three so duplicates can be spotted by value; all three default to empty strings, so two
 * instances built with no arguments are equal.
 */
package es.valrelor.portalonce.domain.model

class PassiveDetail(
    val quantity: String = "",
    val number: String = "",
    val series: String = ""
) : DomainModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassiveDetail) return false

        if (quantity != other.quantity) return false
        if (number != other.number) return false
        if (series != other.series) return false

        return true
    }

    override fun hashCode(): Int {
        var result = quantity.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + series.hashCode()
        return result
    }

    override fun toString(): String {
        return "PassiveDetail(quantity=$quantity, number=$number, series=$series)"
    }
}
