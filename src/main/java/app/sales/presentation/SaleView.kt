/*
 * A view contract with one call that fills the sale detail screen; every field, amounts and dates
 * included, arrives as an already formatted string.
 */
package app.sales.presentation

import es.valrelor.portalonce.presentation.common.BaseView

interface SaleView : BaseView {
    fun showSaleDetails(
        tradSale: String,
        productType: String,
        date: String,
        maxDate: String,
        amountAssigned: String,
        amountRequested: String,
        amountWithdrawal: String,
        amountFluctuating: String,
        amountRefunded: String,
        tpvSale: String,
        regSale: String,
        pt: String
    )
}
