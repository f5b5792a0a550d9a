/*
 * Groups packages into three lists (to withdraw, provided and retired), each paired with its own
 * description string, and compares instances by value over all six fields.
 */
package es.valrelor.portalonce.domain.model

class PackageControlModel(
    val toWithdrawPackages: List<PackageList>,
    val providedPackages: List<PackageList>,
    val retiredPackages: List<PackageList>,
    val toWithdrawDescription: String,
    val providedDescription: String,
    val retiredDescription: String
) : DomainModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageControlModel) return false

        // List equality goes element by element in order, so the same packages in a different
        // order make two models unequal.
        if (toWithdrawPackages != other.toWithdrawPackages) return false
        if (providedPackages != other.providedPackages) return false
        if (retiredPackages != other.retiredPackages) return false
        if (toWithdrawDescription != other.toWithdrawDescription) return false
        if (providedDescription != other.providedDescription) return false
        if (retiredDescription != other.retiredDescription) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running hash by 31 before adding the next field, so field order
        // matters; hashCode must cover the same fields as equals, so a field added to one needs
        // adding to the other.
        var result = toWithdrawPackages.hashCode()
        result = 31 * result + providedPackages.hashCode()
        result = 31 * result + retiredPackages.hashCode()
        result = 31 * result + toWithdrawDescription.hashCode()
        result = 31 * result + providedDescription.hashCode()
        result = 31 * result + retiredDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return "PackageControlModel(toWithdrawPackages=$toWithdrawPackages, providedPackages=$providedPackages, retiredPackages=$retiredPackages, toWithdrawDescription=$toWithdrawDescription, providedDescription=$providedDescription, retiredDescription=$retiredDescription)"
    }
}
