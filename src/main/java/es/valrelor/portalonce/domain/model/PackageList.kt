/*
 * Describes one package by code and date, with three mutable lists of detail lines, optional extra
 * data and an optional nested PackageList, and totals the detail amounts. Each sum method walks
 * consumable, instant and passive in that order, parsing one string field of every detail as an
 * integer.
 */
package es.valrelor.portalonce.domain.model

class PackageList(
    val code: String = "",
    val date: String = "",
    val consumable: MutableList<PackageListDetail> = mutableListOf(),
    var instant: MutableList<PackageListDetail> = mutableListOf(),
    var passive: MutableList<PackageListDetail> = mutableListOf(),
    val vtaElectronica: VtaElectronicaDetail? = null,
    val otherSales: PackageList? = null,
    val totalSum: String? = null
) : DomainModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageList) return false

        if (code != other.code) return false
        if (date != other.date) return false
        if (consumable != other.consumable) return false
        if (instant != other.instant) return false
        if (passive != other.passive) return false
        if (vtaElectronica != other.vtaElectronica) return false
        // Comparison recurses into the nested otherSales package and through its own nested
        // packages.
        if (otherSales != other.otherSales) return false
        if (totalSum != other.totalSum) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + consumable.hashCode()
        result = 31 * result + instant.hashCode()
        result = 31 * result + passive.hashCode()
        result = 31 * result + (vtaElectronica?.hashCode() ?: 0)
        result = 31 * result + (otherSales?.hashCode() ?: 0)
        result = 31 * result + (totalSum?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PackageList(code=$code, date=$date, consumable=$consumable, instant=$instant, passive=$passive, vtaElectronica=$vtaElectronica, otherSales=$otherSales, totalSum=$totalSum)"
    }

    /**
     * Suma del valor de Venta Electrónica
     */
    fun sumAmountVtaElectronica(): Int {
        // Text that isn't a plain integer, such as an empty string or a decimal, counts as 0:
        // consumable values 10 and abc, instant 5 and passive 3 give 10 + 0 + 5 + 3 = 18.
        val consumables = consumable.sumOf { it.amountVtaElectronica.toIntOrNull() ?: 0 }
        val instants = instant.sumOf { it.amountVtaElectronica.toIntOrNull() ?: 0 }
        val inst = consumables + instants
        val passives = passive.sumOf { it.amountVtaElectronica.toIntOrNull() ?: 0 }
        // otherSales and totalSum are not added in, and the Int total wraps silently if it passes
        // Int.MAX_VALUE.
        return inst + passives
    }

    /**
     * Suma del importe
     */
    fun sumAmount(): Int {
        val consumables = consumable.sumOf { it.amount.toIntOrNull() ?: 0 }
        val instants = instant.sumOf { it.amount.toIntOrNull() ?: 0 }
        val inst = consumables + instants
        val passives = passive.sumOf { it.amount.toIntOrNull() ?: 0 }
        return inst + passives
    }

    /**
     * Suma del valor otros
     */
    fun sumAmountOther(): Int {
        val consumables = consumable.sumOf { it.amountOther.toIntOrNull() ?: 0 }
        val instants = instant.sumOf { it.amountOther.toIntOrNull() ?: 0 }
        val inst = consumables + instants
        val passives = passive.sumOf { it.amountOther.toIntOrNull() ?: 0 }
        return inst + passives
    }
}
