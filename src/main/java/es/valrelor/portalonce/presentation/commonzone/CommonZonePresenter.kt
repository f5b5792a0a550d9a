/*
 * Fetches the configuration through CatalogListInteractor when loadMenu is called. It then shows
 * either the common-zone sections or an empty message, with the progress indicator around the
 * load.
 */
package es.valrelor.portalonce.presentation.commonzone

import app.interactors.CatalogListInteractor
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.result.ConfigurationResult
import es.valrelor.portalonce.presentation.common.BasePresenter

/**
 * Loads the common zone menu from the stored configuration; nothing is loaded on attach.
 */
class CommonZonePresenter(private val catalogListInteractor: CatalogListInteractor) :
    BasePresenter<CommonZoneView>() {

    override fun onViewAttached() {
    }

    fun loadMenu() {
        view.showProgress()
        execute(catalogListInteractor, ::onMenuLoaded)
    }

    /**
     * No stored configuration, or an empty menu, shows the empty message instead of sections.
     */
    private fun onMenuLoaded(model: DomainModel) {
        view.hideProgress()
        // The result is cast to ConfigurationResult. A null configurationModel makes menu null,
        // which takes the empty branch.
        val menu = (model as ConfigurationResult).configurationModel?.menuCommonZone
        if (menu.isNullOrEmpty()) {
            view.showEmptyMessage()
        } else {
            view.showSections(ArrayList(menu))
        }
    }
}
