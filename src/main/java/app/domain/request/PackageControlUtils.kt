/*
 * Maps a package-type code to the matching lists or text of a PackageControlModel, and tests
 * whether lists hold any items. Every lookup is an exact, case-sensitive match on the code, so a
 * code with surrounding spaces or in lower case falls into the empty branch. getTitle and
 * getErrorMessage build on these same lookups.
 */
package app.domain.request

import es.valrelor.portalonce.domain.model.PackageControlModel
import es.valrelor.portalonce.domain.model.PackageList

/**
 * Picks the package lists of a package control result by the type code of
 * assets/json/query_package_type.json: "PREVISTO" (delivered), "A RETIRAR" (to withdraw) and
 * "RETIRADO" (withdrawn). An unknown code selects no lists.
 */
object PackageControlUtils {

    fun getPackageLists(packages: PackageControlModel, type: String): List<PackageList> = when (type) {
        "PREVISTO" -> packages.providedPackages
        "A RETIRAR" -> packages.toWithdrawPackages
        "RETIRADO" -> packages.retiredPackages
        else -> emptyList()
    }

    /**
     * An unknown code gives an empty string rather than null.
     */
    fun getDescription(packages: PackageControlModel, type: String): String = when (type) {
        "PREVISTO" -> packages.providedDescription
        "A RETIRAR" -> packages.toWithdrawDescription
        "RETIRADO" -> packages.retiredDescription
        else -> ""
    }

    // The model holds one text per type, which also titles the package detail.
    fun getTitle(packages: PackageControlModel, type: String): String = getDescription(packages, type)

    // Total amount of the packages of the type, shown in the list header.
    fun getErrorMessage(packages: PackageControlModel, type: String): String =
        getPackageLists(packages, type).sumOf { it.sumAmount() }.toString()

    fun isEmptyPackage(packageList: PackageList): Boolean =
        packageList.consumable.isEmpty() && packageList.instant.isEmpty() && packageList.passive.isEmpty()

    /**
     * all() is true on an empty list, so an unknown code, which yields no lists, counts as empty.
     */
    fun isPackageListEmpty(packageLists: List<PackageList>): Boolean = packageLists.all { isEmptyPackage(it) }
}
