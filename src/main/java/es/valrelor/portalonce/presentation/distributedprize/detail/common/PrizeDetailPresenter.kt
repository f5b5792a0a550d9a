/*
 * Loads the prizes for one lottery type and moves a WeltaVikView through its progress, empty and
 * filled states. getPrizes stores the type, shows progress, hands the type to the interactor and
 * runs it through execute, with onSuccess as the handler. onSuccess hides progress, builds
 * sections from the PrizesModel for the stored type, and shows either the empty state or those
 * sections.
 */
package es.valrelor.portalonce.presentation.distributedprize.detail.common

import app.weltavik.WeltaVikView
import app.domain.request.buildPrizeSections
import app.interactors.TypeInteractor
import app.tracking.AppTracker as Tracker2
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.PrizesModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import javax.inject.Inject

class PrizeDetailPresenter @Inject constructor(
    private val distributedPrizeDataInteractor: TypeInteractor,
    private val tracking: Tracker2
) : BasePresenter<WeltaVikView>() {
    private var loaderEnabled = true
    /**
     * Written by getPrizes and read by onSuccess, so getPrizes must run first or reading it
     * throws.
     */
    private lateinit var lotteryType: String

    override fun isGestionaEnabled(): Boolean {
        return loaderEnabled
    }

    override fun onViewAttached() {

    }

    private fun onSuccess(domainModel: DomainModel) {
        view.hideProgress()
        // The result is cast to PrizesModel; any other DomainModel subtype fails here.
        val sections = (domainModel as PrizesModel).buildPrizeSections(lotteryType)

        if (sections.isEmpty()) view.showEmptyState() else view.showSectionInfo(sections)
    }

    fun getPrizes(lotteryType: String) {
        this.lotteryType = lotteryType
        view.showProgress()
        distributedPrizeDataInteractor.setType(lotteryType)
        execute(distributedPrizeDataInteractor, ::onSuccess)
    }
}
