/*
 * Presenter for the day list: it does nothing on attach and only hands a selected day back to the
 * view's showCheckin.
 */
package es.valrelor.portalonce.presentation.dayrecord.list

import es.valrelor.portalonce.domain.model.DayCheckinModel
import es.valrelor.portalonce.presentation.common.BasePresenter

class DayRecordListPresenter : BasePresenter<DayRecordListView>() {

    override fun onViewAttached() {}

    fun onCheckinSelected(checkin: DayCheckinModel) {
        view.showCheckin(checkin)
    }

    override fun isGestionaEnabled(): Boolean = true
}
