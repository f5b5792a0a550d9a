/*
 * Holds one detail line of a package: description, date, three amounts kept as strings, and
 * mutable lists of passive and instant details. PackageList parses amount, amountVtaElectronica
 * and amountOther when it totals its lines, so only whole-number strings are counted; anything
 * else adds 0.
 */
package es.valrelor.portalonce.domain.model

class PackageListDetail(
    val description: String = "",
    val date: String = "",
    val amount: String = "",
    val amountVtaElectronica: String = "",
    val amountOther: String = "",
    var detailsPassive: MutableList<PassiveDetail> = mutableListOf(),
    var detailsInstant: MutableList<InstantDetail> = mutableListOf()
) : DomainModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageListDetail) return false

        if (description != other.description) return false
        if (date != other.date) return false
        if (amount != other.amount) return false
        if (amountVtaElectronica != other.amountVtaElectronica) return false
        if (amountOther != other.amountOther) return false
        // Nested details compare in order, element by element, through their own equals.
        if (detailsPassive != other.detailsPassive) return false
        if (detailsInstant != other.detailsInstant) return false

        return true
    }

    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + amountVtaElectronica.hashCode()
        result = 31 * result + amountOther.hashCode()
        result = 31 * result + detailsPassive.hashCode()
        result = 31 * result + detailsInstant.hashCode()
        return result
    }

    override fun toString(): String {
        return "PackageListDetail(description=$description, date=$date, amount=$amount, amountVtaElectronica=$amountVtaElectronica, amountOther=$amountOther, detailsPassive=$detailsPassive, detailsInstant=$detailsInstant)"
    }
}
