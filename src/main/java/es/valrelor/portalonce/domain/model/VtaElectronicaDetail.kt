/*
 * Adds up the amountVtaElectronica text values of every entry in detailsPassive into one integer
 * total.
 */
package es.valrelor.portalonce.domain.model

data class VtaElectronicaDetail(
    val detailsPassive: MutableList<PackageListDetail> = mutableListOf()
) : DomainModel() {
    fun getTotal(): Int {
        var count = 0
        detailsPassive.forEach {
            // Text that is not a whole number counts as zero, so "5", "x" and "3" give 8.
            count += it.amountVtaElectronica.toIntOrNull() ?: 0
        }
        return count
    }
}
