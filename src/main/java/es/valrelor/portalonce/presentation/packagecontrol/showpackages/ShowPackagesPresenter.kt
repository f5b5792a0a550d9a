/*
 * Selects one package list from a PackageControlModel by type string and index, and pushes its
 * pieces to ShowPackagesView. When a termination is given, the passive and instant groups are
 * first narrowed to entries whose numbers contain it, and consumables are not shown. Filtering
 * replaces the detail lists on the selected objects before the view calls read them.
 */
package es.valrelor.portalonce.presentation.packagecontrol.showpackages

import app.domain.request.PackageControlUtils
import app.tracking.AppTracker as Tracker2
import utils.StringUtils
import es.valrelor.portalonce.domain.model.PackageControlModel
import es.valrelor.portalonce.presentation.common.BasePresenter

class ShowPackagesPresenter(
        private val tracking: Tracker2)
    : BasePresenter<ShowPackagesView>() {

  /**
   * This is never changed in this class, so isGestionaEnabled always returns true.
   */
  private var firstLoad = true

  override fun onViewAttached() {
  }

  override fun isGestionaEnabled() = firstLoad

  fun showPackages(packages: PackageControlModel, type: String, termination: String, index: Int) {
    // Indexing throws if index is outside the lists returned for this type.
    val packageList = PackageControlUtils.getPackageLists(packages, type)[index]
    if (StringUtils.isNotEmpty(termination)) {
      //Keep only passive details whose number contains the termination
      val newPassive = packageList.passive
          .filter { filter -> filter.detailsPassive.filter { it.number.contains(termination) }.isNotEmpty() }
      // This reassigns each kept group's details to only the matching ones. For example, numbers
      // "12345" and "67890" with termination "45" leave only "12345".
      newPassive.forEach {
        it.detailsPassive = it.detailsPassive.filter { it.number.contains(termination) }.toMutableList()
      }
      packageList.passive = newPassive.toMutableList()

      //Keep only instant details whose book number contains the termination
      val newInstant = packageList.instant
          .filter { filter -> filter.detailsInstant.filter { it.bookNumber.contains(termination) }.isNotEmpty() }
      newInstant.forEach {
        it.detailsInstant = it.detailsInstant.filter { it.bookNumber.contains(termination) }.toMutableList()
      }
      packageList.instant = newInstant.toMutableList()
    }

    view.showMessage3(type)
    view.showPackageDetail(packageList.code, PackageControlUtils.getTitle(packages, type), termination)
    view.showPackage(packageList)
    view.showError(packageList.date)
    view.showPending(packageList.passive)
    view.showPackages(packageList.instant)

    // Consumables are read again through a second getPackageLists call and shown only when no
    // termination was given.
    val consumablePackages = PackageControlUtils.getPackageLists(packages, type)[index].consumable
    if (consumablePackages.isNotEmpty() && termination.isEmpty()) {
      view.showActive(consumablePackages)
    }
  }

}
