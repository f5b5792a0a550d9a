/*
 * A view contract with a single call that passes the prize sections as a ready list of section
 * info items.
 */
package app.weltavik

import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.widget.virtualoffice.ListSectionInfoItem

/**
 * View of the prize detail screens: each subclass renders the prize sections in its own layout.
 */
interface WeltaVikView : BaseView {
    fun showSectionInfo(info: List<ListSectionInfoItem>)
}
