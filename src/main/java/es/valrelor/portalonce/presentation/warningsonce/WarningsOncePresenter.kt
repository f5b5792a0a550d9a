/*
 * Turns a tapped warning into navigation: the warning's idSection is mapped to a target class
 * through activityTarget, and the view is asked to open it. A null result leaves the view where it
 * is.
 */
package es.valrelor.portalonce.presentation.warningsonce

import es.valrelor.portalonce.domain.model.WarningDataModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.CatalogInteractor
import app.mapper.getManagementActivity as activityTarget

class WarningsOncePresenter(
    private val getWarningsOncenteractor: CatalogInteractor
) : BasePresenter<WarningsOnceView>() {

    override fun onViewAttached() {
    }

    fun openWarning(warningDataModel: WarningDataModel) {
        view.navigateTo(activityTarget(warningDataModel.idSection))
    }
}
