/*
 * Turns a SaleResult into display strings and hands them to the view in one showSaleDetails call.
 * onViewAttached does nothing, and isGestionaEnabled always returns true.
 */
package app.sales.presentation

import app.util.NumberFormatter
import es.valrelor.portalonce.domain.model.result.SaleResult
import es.valrelor.portalonce.presentation.common.BasePresenter

class SalePresenter : BasePresenter<SaleView>() {

    override fun onViewAttached() {

    }

    override fun isGestionaEnabled(): Boolean {

        var enabled= true

            return enabled
    }

    fun showSale(sale: SaleResult) {

        // Null text fields become "", and a null date or one without "/" shows "Sin información".
        // tradSale, tpvSale and regSale go through NumberFormatter, while the amount fields use
        // plain toString().
        view.showSaleDetails(
            tradSale = NumberFormatter.format(sale.tradSale),
            productType = sale.productType ?: "",
            date = if (sale.date?.contains("/") == true) sale.date else "Sin información",
            maxDate = sale.maxDate ?: "",
            amountAssigned = sale.amountAssigned.toString(),
            amountRequested = sale.amountRequested.toString(),
            amountWithdrawal = sale.amountWithdrawal.toString(),
            amountFluctuating = sale.amountFluctuating.toString(),
            amountRefunded = sale.amountRefunded.toString(),
            tpvSale = NumberFormatter.format(sale.tpvSale),
            regSale = NumberFormatter.format(sale.regSale),
            pt = sale.pt.orEmpty()
        )
    }
}
