/*
 * Detail screen for the "LOTERIA INSTANTANEA" type. onCreate sets the title, asks the inherited
 * presenter for prizes of that type and records the page name.
 */
package es.valrelor.portalonce.presentation.distributedprize.detail

import android.os.Bundle
import android.widget.LinearLayout
import app.util.createTotalSection
import app.weltavik.WeltaVikDetailActivity
import es.valrelor.portalonce.R.id as ViewIds
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.widget.virtualoffice.ListSectionInfoItem

class InstantPrizeActivity: WeltaVikDetailActivity() {

    override fun showSectionInfo(info: List<ListSectionInfoItem>) {
        for(section in info) {
            // Each section is turned into a view by createTotalSection and appended to
            // infoContainer; nothing is removed, so a later call adds to the rows already there.
            findViewById<LinearLayout>(ViewIds.infoContainer).addView(createTotalSection(section))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.virtualOffice_consultAwards_instant)
        presenter.getPrizes("LOTERIA INSTANTANEA")
        setNamePage(getString(R.string.tracking_screen_management_virtualOffice_distributedPrizes_instant))
    }
}
