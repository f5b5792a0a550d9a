/*
 * Detail screen for the "LOTERIA ACTIVA" type. onCreate sets its title, requests prizes of that
 * type from the inherited presenter and records the page name.
 */
package es.valrelor.portalonce.presentation.distributedprize.detail

import android.os.Bundle
import android.widget.LinearLayout
import app.util.createPlainSection
import app.weltavik.WeltaVikDetailActivity
import es.valrelor.portalonce.R.id as ViewIds
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.widget.virtualoffice.ListSectionInfoItem

class WeltaVikActivity : WeltaVikDetailActivity() {

    override fun showSectionInfo(info: List<ListSectionInfoItem>) {
        for(section in info) {
            // Appends one createPlainSection view per section to infoContainer without clearing it
            // first, so repeated calls add more rows.
            findViewById<LinearLayout>(ViewIds.infoContainer).addView(createPlainSection(section))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.virtualOffice_consultAwards_active)
        presenter.getPrizes("LOTERIA ACTIVA")
        setNamePage(getString(R.string.tracking_screen_management_virtualOffice_distributedPrizes_active))
    }
}
