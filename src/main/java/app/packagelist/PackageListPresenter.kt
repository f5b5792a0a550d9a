package app.packagelist

import es.valrelor.portalonce.domain.model.PackageListDetail
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.packagecontrol.showpackages.ShowPackagesAdapter

class PackageListPresenter : BasePresenter<PackageListView>() {
    override fun isGestionaEnabled(): Boolean = true

    override fun onViewAttached() = Unit

    /**
     * Passive packages have no single amount, so the amount fields are hidden before their details
     * are shown; instant ones also pass the package amount.
     */
    fun onPackageClicked(packageDetail: PackageListDetail, type: ShowPackagesAdapter.ListType) {
        if (type == ShowPackagesAdapter.ListType.PASSIVE) {
            view.hideAmountFields()
            view.showPassiveDetails(packageDetail.detailsPassive)
        } else {
            view.showInstantDetails(packageDetail.detailsInstant, packageDetail.amount)
        }
    }
}
