/*
 * Fills the variable-commissions view with a summary row and a tier list for a given month and
 * year. Month "13" or a year before 2018 casts the data to DetailCommissions, and any other period
 * casts it to DetailCommissions2018. The caller must pass the model that matches the period, or
 * the cast throws ClassCastException, and year must parse as an Int.
 */
package app.presentation.commissions

import app.util.NumberFormatter
import app.util.formatAmount
import app.util.toDisplayText

import es.valrelor.portalonce.domain.model.DetailCommissions
import es.valrelor.portalonce.domain.model.DetailCommissions2018
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.presentation.common.BasePresenter

/** The 2018 model's amounts are Doubles; they show in euros like the tier labels do. */
private fun Double?.formatAmount(): String = NumberFormatter.formatEuro(this)

class CommissionsPresenter : BasePresenter<ShowVariableCommissionsView>() {

    // Never reassigned here, so isGestionaEnabled always reports true.
    private var gestionaEnabled = true

    fun showCommissions(data: DomainModel, month: String, year: String) {
        // Month "13" and years before 2018 use the older commissions model
        if (month == "13" || year.toInt() < 2018) {
            data as DetailCommissions
            // The fourth slot, the very-high band, is blank because the older model has no figure
            // for it.
            view.showDetailsSummary(
                    data.ventaMinima?.format().toDisplayText(),
                    data.ventaUmbral?.format().toDisplayText(),
                    data.ventaAltoPorcentaje?.format().toDisplayText(),
                    "",
                    data.ventaRestoProd?.format().toDisplayText(),
                    data.ventaTotal?.format().toDisplayText())
            // The older model shows its tiers through the generic detail list rather than the 2018
            // one.
            view.showCommissionDetailList(data.tramosVenta)
        } else {
            data as DetailCommissions2018
            val altoTotal: Double
            val muyAltoTotal: Double
            // The rest total stays 0.0 when there is no real rest figure, just like the other two
            // totals.
            var restoTotal = 0.0
            if (data.ventaRealAltoPorcentaje != null) {
                // Precondition: when the real figure is set, the equivalent one must be too, or !!
                // throws. For example, real 1200.0 plus equivalent 300.0 gives 1500.0.
                altoTotal = data.ventaRealAltoPorcentaje!! + data.ventaEquivAltoPorcentaje!!
            } else {
                altoTotal = 0.0
            }
            if (data.ventaRealMuyAltoPorcentaje != null) {
                muyAltoTotal = data.ventaRealMuyAltoPorcentaje!! + data.ventaEquivMuyAltoPorcentaje!!
            } else {
                muyAltoTotal = 0.0
            }
            if (data.ventaRealRestoProd != null) {
                restoTotal = data.ventaRealRestoProd!! + data.ventaEquivRestoProd!!
            }
            // Type "N" shows the very-high band and sums all three totals, so 1500 + 400 + 100 =
            // 2000. A null tipo is not equal to "N" and takes the else branch.
            if (data.tipo.equals("N")) {
                view.showDetailsSummary(
                        data.ventaMinima.formatAmount(),
                        data.ventaUmbral.formatAmount(),
                        altoTotal.formatAmount(),
                        muyAltoTotal.formatAmount(),
                        restoTotal.formatAmount(),
                        (altoTotal + muyAltoTotal + restoTotal).formatAmount())
            } else {
                // Other types leave the very-high slot blank and total only high plus rest, which
                // ignores muyAltoTotal even when it is non-zero.
                view.showDetailsSummary(
                        data.ventaMinima.formatAmount(),
                        data.ventaUmbral.formatAmount(),
                        altoTotal.formatAmount(),
                        "",
                        restoTotal.formatAmount(),
                        (altoTotal + restoTotal).formatAmount())
            }
            // A null tipo is passed on as an empty string.
            view.showCommissions2018Detail(data.tramosVenta, data.tipo ?: "")
        }
    }

    // Nothing loads on attach; the view is filled only when showCommissions is called.
    override fun onViewAttached() {

    }

    override fun isGestionaEnabled(): Boolean {
        return gestionaEnabled
    }
}
