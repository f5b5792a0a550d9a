/*
 * Calls the presenter makes on its screen: save a downloaded document, open one sale, and fill the
 * list.
 */
package es.valrelor.portalonce.presentation.querysales.showsales

import es.valrelor.portalonce.domain.model.result.SaleResult
import es.valrelor.portalonce.presentation.common.BaseView

interface ShowSalesView : BaseView {

    fun showDocument(filename: String, data: ByteArray)

    fun showSale(sale: SaleResult)

    fun fillSalesData()

}
