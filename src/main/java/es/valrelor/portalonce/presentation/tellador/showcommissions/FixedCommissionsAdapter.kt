/*
 * Shows one card per fixed commission line, with the product code and name, the sale amount, the
 * commission amount, the percentage and a total. The adapter takes its data only from the
 * constructor. onCreateViewHolder inflates the card, and the holder caches its six TextViews.
 * onBindViewHolder then copies the item's fields into them, formatting amounts as euros and the
 * rate as a percentage.
 */
package es.valrelor.portalonce.presentation.tellador.showcommissions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R.id as ViewIds
import es.valrelor.portalonce.R
import es.valrelor.portalonce.data.api.model.commissions.ComisionesFijasNominaItem
import app.util.NumberFormatter

class FixedCommissionsAdapter(
    private val details: ArrayList<ComisionesFijasNominaItem>,
    private val context: ShowCommissionsActivity
) : RecyclerView.Adapter<FixedCommissionsAdapter.FixedCommissionsViewHolder>() {

    override fun onBindViewHolder(holder: FixedCommissionsAdapter.FixedCommissionsViewHolder, position: Int) {
        val fixedCommissionsItem = details[position]

        holder.productCode.text = fixedCommissionsItem.codProducto
        holder.saleAmount.text = NumberFormatter.formatEuro(fixedCommissionsItem.importeVenta)
        holder.productName.text = fixedCommissionsItem.fxProducto
        holder.commissionAmount.text = NumberFormatter.formatEuro(fixedCommissionsItem.importeComision)
        // A null percentage is shown as an empty string rather than passed to the formatter.
        holder.commissionPercent.text = fixedCommissionsItem.porcentajeComision?.let { NumberFormatter.formatPercent(it) } ?: ""
        // The total field shows the same importeComision value as commissionAmount.
        holder.commissionTotal.text = NumberFormatter.formatEuro(fixedCommissionsItem.importeComision)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FixedCommissionsAdapter.FixedCommissionsViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.cardview_fixed_commissions_detail, parent, false)
            return FixedCommissionsViewHolder(view)
        }

    override fun getItemCount(): Int {
        return details.size
    }

    /**
     * A missing id in the inflated layout makes one of these !! lookups throw when the holder is
     * built.
     */
    class FixedCommissionsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val productCode = view.findViewById<TextView>(ViewIds.productCodeText)!!
        val saleAmount = view.findViewById<TextView>(ViewIds.saleAmountText)!!
        val productName = view.findViewById<TextView>(ViewIds.productNameText)!!
        val commissionAmount = view.findViewById<TextView>(ViewIds.commissionAmountText)!!
        val commissionPercent = view.findViewById<TextView>(ViewIds.commissionPercentText)!!
        val commissionTotal = view.findViewById<TextView>(ViewIds.commissionTotalText)!!
    }
}
