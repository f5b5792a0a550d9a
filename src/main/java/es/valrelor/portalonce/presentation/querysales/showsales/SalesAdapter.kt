/*
 * Shows a list of sale results as rows of the item_sales_list layout and reports taps through the
 * given callback. onCreateViewHolder inflates a row, and onBindViewHolder passes the entry at that
 * position and the callback to SaleViewHolder.bindSale, which fills the product type, date and
 * formatted amount fields and sets the row's click handler.
 */
package es.valrelor.portalonce.presentation.querysales.showsales

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.result.SaleResult
import app.util.NumberFormatter
import kotlinx.android.synthetic.main.item_sales_list.view.*

class SalesAdapter(
        private var sales: List<SaleResult>,
        private val clickListener: (SaleResult) -> Unit
) : RecyclerView.Adapter<SalesAdapter.SaleViewHolder>() {

    override fun onBindViewHolder(holder: SaleViewHolder, position: Int) {
        holder.bindSale(sales[position], clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SaleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_sales_list, parent, false)
        return SaleViewHolder(view)
    }

    override fun getItemCount(): Int {
        return sales.size
    }

    class SaleViewHolder(private var saleView: View) : RecyclerView.ViewHolder(saleView) {

        fun bindSale(sale: SaleResult, clickListener: (SaleResult) -> Unit) {
            // A date is shown only when it contains a slash; a null date, or a value with no
            // slash, shows the fixed placeholder text instead.
            val date =
                    if (sale.date?.contains("/") == true)
                        sale.date
                    else "Sin información"
            saleView.productTypeSalesTxt.text = sale.productType
            saleView.dateSalesTxt.text = date
            saleView.importeSalesTxt.text = NumberFormatter.format(sale.tradSale)
            // The listener captures this row's sale, so a recycled row that is bound again reports
            // its new entry.
            saleView.setOnClickListener { clickListener(sale) }
        }
    }
}
