/*
 * Decides, for the day-detail screen, whether the given check-ins show as a list or as the empty
 * state, and tells the view which. It loads nothing when the view attaches.
 */
package es.valrelor.portalonce.presentation.dayrecord.detail

import es.valrelor.portalonce.domain.model.DayCheckinModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import javax.inject.Inject

class DayRecordDetailPresenter @Inject constructor() : BasePresenter<DayRecordDetailView>() {
    private var loadOnStart = true

    override fun onViewAttached() {
        //NO-OP
    }

    /**
     * Exactly one view method runs: an empty check-in list hides the RecyclerView, and any other
     * list hides the empty layout.
     */
    fun showCheckinDetails(dayCheckinModel: DayCheckinModel) =
        if (dayCheckinModel.checkIns.isEmpty()) view.showEmptyDetails() else view.showDetails()

    /**
     * loadOnStart is never reassigned, so this always returns true.
     */
    override fun isGestionaEnabled() = loadOnStart
}
