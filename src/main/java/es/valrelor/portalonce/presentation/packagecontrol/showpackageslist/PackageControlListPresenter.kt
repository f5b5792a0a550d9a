/*
 * Filters a package-control model by type and by an optional number termination, then pushes the
 * result to the view. The type selects the lists through PackageControlUtils, and a non-empty
 * termination narrows each list's passive and instant entries in place before display. Totals and
 * other-sale lists are shown only when there is no termination and the type has packages;
 * otherwise both totals are shown as zero.
 */
package es.valrelor.portalonce.presentation.packagecontrol.showpackageslist

import es.valrelor.portalonce.domain.model.PackageControlModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.domain.request.PackageControlUtils
import app.tracking.AppTracker as Tracker2
import utils.StringUtils

class PackageControlListPresenter constructor(
    private val tracking: Tracker2
) : BasePresenter<ShowPackagesListView>() {

    override fun isGestionaEnabled(): Boolean = true

    /**
     * Nothing is loaded on attach; all view updates come from filterAndShowPackages.
     */
    override fun onViewAttached() {
    }

    fun filterAndShowPackages(packages: PackageControlModel, type: String, termination: String) {
        view.showMessage4(type)
        view.showError(PackageControlUtils.getErrorMessage(packages, type))

        // Taken before any filtering; it is read below only when the termination is empty, so it
        // never holds narrowed lists.
        val packagesByType = PackageControlUtils.getPackageLists(packages, type)

        // Packages are shown only when the type has lists and isPackageListEmpty does not report
        // them all empty.
        if (PackageControlUtils.getPackageLists(packages, type).isNotEmpty() &&
            !PackageControlUtils.isPackageListEmpty(PackageControlUtils.getPackageLists(packages, type))
        ) {

            // Keeps only the packages and details whose number contains the termination
            if (StringUtils.isNotEmpty(termination)) {
                PackageControlUtils.getPackageLists(packages, type).forEach {
                    // With termination "07", a package whose details are "1207" and "3345" is
                    // kept, and one whose details are "1100" and "2290" is dropped.
                    val passiveFiltered =
                        it.passive.filter { pakPassive -> pakPassive.detailsPassive.filter { book -> book.number.contains(termination) }.isNotEmpty() }

                    // Each kept package has its own details cut to the matching numbers, so the
                    // earlier example keeps only "1207".
                    passiveFiltered.forEach { pakPasFil ->
                        pakPasFil.detailsPassive =
                            pakPasFil.detailsPassive.filter { number -> number.number.contains(termination) }.toMutableList()
                    }

                    // Reassigns the list on the object returned by getPackageLists, so the later
                    // getPackageLists call in showPackageControl is expected to see the narrowed
                    // lists.
                    it.passive = passiveFiltered.toMutableList()

                    val instantFiltered =
                        it.instant.filter { pakInstant -> pakInstant.detailsInstant.filter { book -> book.bookNumber.contains(termination) }.isNotEmpty() }
                    instantFiltered.forEach { pakInsFil ->
                        pakInsFil.detailsInstant =
                            pakInsFil.detailsInstant.filter { number -> number.bookNumber.contains(termination) }.toMutableList()
                    }
                    it.instant = instantFiltered.toMutableList()
                }
            }

            // Passes null instead of an empty list when every package is empty after filtering.
            view.showPackageControl(
                packages,
                PackageControlUtils.getPackageLists(packages, type)
                    .filter { p -> !PackageControlUtils.isEmptyPackage(p) }
                    .ifEmpty { null }
                    ?.toMutableList(),
                type,
                termination
            )

        }
        // Totals and other-sale lists only make sense unfiltered and with packages; otherwise the
        // totals are shown as zero and those lists are left untouched.
        if (termination.isEmpty() && packagesByType.isNotEmpty()) {
            // Only the first package of the type supplies the other-sale and electronic-sale
            // figures; missing parts fall back to "0" or an empty list.
            var otherSale = packagesByType[0]
            view.showSuccess(otherSale.otherSales?.sumAmountOther()?.toString() ?: "0")
            view.showFilteredList(otherSale.otherSales?.passive?.toMutableList() ?: mutableListOf())
            view.showDetails(otherSale.otherSales?.instant?.toMutableList() ?: mutableListOf())
            view.showWarning(otherSale.vtaElectronica?.getTotal()?.toString() ?: "0")
            view.showList(otherSale.vtaElectronica?.detailsPassive?.toMutableList() ?: mutableListOf())
        } else {
            view.showSuccess("0")
            view.showWarning("0")
        }
    }

}
