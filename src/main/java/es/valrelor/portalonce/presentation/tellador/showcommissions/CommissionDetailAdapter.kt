/*
 * Shows a list of variable commission periods, one row per item with a label for the calculation
 * type and a "start - end" date range, and passes the tapped item to the supplied callback.
 * onCreateViewHolder inflates an empty row, onBindViewHolder hands the item and the callback to
 * the holder's bind, and bind fills in the texts and sets the click handler.
 */
package es.valrelor.portalonce.presentation.tellador.showcommissions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R.id as ViewIds
import es.valrelor.portalonce.R
import es.valrelor.portalonce.data.api.model.commissions.TotalComisionVariable

class CommissionDetailAdapter(tablaNominaMesList: List<TotalComisionVariable>, private val clickListener: (TotalComisionVariable) -> Unit)
    : RecyclerView.Adapter<CommissionDetailAdapter.PayrollMonthViewHolder>() {
    /**
     * The list passed to the constructor is held as is, so the row count and contents follow that
     * list.
     */
    private var items: List<TotalComisionVariable> = tablaNominaMesList

    class PayrollMonthViewHolder(tablaNominaMesItemView: View) :
            RecyclerView.ViewHolder(tablaNominaMesItemView) {
        fun bind(
                tablaNominaMesItem: TotalComisionVariable, clickListener: (TotalComisionVariable) -> Unit) {
            // Looks up the views again on every bind instead of caching them in the holder.
            val descriptionText = itemView.findViewById<TextView>(ViewIds.commissionTypeText)
            // Calculation type "N" is a paysheet commission, anything else a regularization
            descriptionText.setText(
                    when (tablaNominaMesItem.baseVendedores?.tipoCalculo) {
                        "N" -> itemView.context.getString(R.string.commission_variable_paysheet)
                        else -> itemView.context.getString(R.string.commission_variable_regularization)
                    }
            )
            val dateRangeText = itemView.findViewById<TextView>(ViewIds.commissionDateRangeText)
            dateRangeText.text = tablaNominaMesItem.fechaIni + " - " + tablaNominaMesItem.fechaFin
            // Each bind replaces the click handler, so a recycled row reports the item it now
            // shows and not the one it showed before.
            itemView.setOnClickListener { _ -> clickListener(tablaNominaMesItem) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayrollMonthViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_dependent_person_list, parent, false)
        return PayrollMonthViewHolder(view)
    }

    override fun onBindViewHolder(holder: PayrollMonthViewHolder, position: Int) {
        // Passes the adapter's callback down so each holder can use it without keeping its own
        // copy.
        holder.bind(items[position], clickListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
