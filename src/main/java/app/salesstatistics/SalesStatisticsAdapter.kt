/*
 * Binds a possibly null list of sales statistics to RecyclerView rows, inflating
 * item_sales_statistics for each and filling a product label and a formatted amount through
 * StatisticViewHolder.
 */
package app.salesstatistics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.NumberFormatter
import es.valrelor.portalonce.R
import es.valrelor.portalonce.data.api.model.salesstatistics.Estadistica

/**
 * One row per product type of the statistics: its description and its sales amount in euros.
 * A record without a description of its own shows the one of its nested product type.
 */
class SalesStatisticsAdapter(
    private val statistics: List<Estadistica>?,
    private val context: Context
) : RecyclerView.Adapter<SalesStatisticsAdapter.StatisticViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatisticViewHolder =
        StatisticViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sales_statistics, parent, false))

    override fun onBindViewHolder(holder: StatisticViewHolder, position: Int) {
        // A null list is read as empty, so getItemCount reports 0 and this is never reached with
        // it.
        holder.bind(statistics.orEmpty()[position])
    }

    override fun getItemCount(): Int = statistics.orEmpty().size

    class StatisticViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textProduct: TextView = view.findViewById(R.id.textProductSalesStatistics)
        private val textAmount: TextView = view.findViewById(R.id.textAmountSalesStatistics)

        fun bind(statistic: Estadistica) {
            // An empty or null own description falls back to the nested one, and to an empty label
            // when tipoProd is null; for example "" with a nested "X" shows "X".
            textProduct.text = statistic.descTipoProducto.takeUnless { it.isNullOrEmpty() }
                ?: statistic.tipoProd?.descTipoProducto.orEmpty()
            textAmount.text = NumberFormatter.format(statistic.importeVenta)
        }
    }
}
