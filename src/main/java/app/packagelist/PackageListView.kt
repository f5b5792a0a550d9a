/*
 * Lets a presenter give the screen instant details with their amount or passive details, or tell
 * it to hide the amount fields.
 */
package app.packagelist

import es.valrelor.portalonce.domain.model.InstantDetail
import es.valrelor.portalonce.domain.model.PassiveDetail
import es.valrelor.portalonce.presentation.common.BaseView

interface PackageListView : BaseView {
    fun showInstantDetails(instantDetails: List<InstantDetail>, amount: String)

    fun showPassiveDetails(passiveDetails: List<PassiveDetail>)

    fun hideAmountFields()
}
