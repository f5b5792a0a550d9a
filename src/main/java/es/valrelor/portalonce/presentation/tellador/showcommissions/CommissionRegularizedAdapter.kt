/*
 * Shows one card per vacation commission entry, with the income, start date, average amount,
 * workday count and a total. The adapter takes all its data from the constructor.
 * onCreateViewHolder inflates a card whose TextViews the holder looks up once. onBindViewHolder
 * then formats the item's amounts with NumberFormatter into those cached views. The hidePromedio
 * flag applies to every row, so the average column is either shown on all cards or hidden on all
 * of them.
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
import app.util.NumberFormatter

class CommissionRegularizedAdapter(
        private val details: ArrayList<TotalComisionVariable>,
        private val hidePromedio: Boolean,
        private val context: ShowCommissionsActivity
) : RecyclerView.Adapter<CommissionRegularizedAdapter.VacationCommissionsViewHolder>() {

    override fun onBindViewHolder(holder: VacationCommissionsViewHolder, position: Int) {
        val vacationCommissionsItem = details[position]

        holder.incomeAmount.text = NumberFormatter.formatEuro(vacationCommissionsItem.importeIngresoVacac)
        holder.startDate.text = vacationCommissionsItem.fechaIni
        // hidePromedio never changes for this adapter, so a recycled holder never needs its
        // visibility set back to VISIBLE. INVISIBLE keeps the space the views take, so the card
        // layout does not shift.
        if (hidePromedio) {
            holder.averageLabel.visibility = View.INVISIBLE
            holder.averageAmount.visibility = View.INVISIBLE
        } else {
            holder.averageAmount.text = NumberFormatter.formatEuro(vacationCommissionsItem.importePromedioVacac)
        }
        // When the workday count is null the let block is skipped and the text is set to null,
        // which leaves the field empty.
        holder.workdayCount.text = vacationCommissionsItem.cuentaJornadaVacac?.let { NumberFormatter.formatGermanNumber(it) }
        // The total is income plus retention, and a null retention counts as 0.0. For example,
        // income 120.5 and retention 30.0 give 150.5. When the income is null the whole sum is
        // null, and that null goes to formatEuro.
        holder.totalAmount.text = NumberFormatter.formatEuro(vacationCommissionsItem.importeIngresoVacac?.plus(
                vacationCommissionsItem.importeRetencionVacac ?: 0.0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VacationCommissionsViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.cardview_holidays_commissions_detail, parent, false)
        return VacationCommissionsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return details.size
    }

    /**
     * The !! on each lookup makes the holder fail as soon as it is created if the inflated layout
     * lacks any of these ids.
     */
    class VacationCommissionsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val incomeAmount = view.findViewById<TextView>(ViewIds.holidayIncomeText)!!
        val startDate = view.findViewById<TextView>(ViewIds.holidayStartDateText)!!
        val averageLabel = view.findViewById<TextView>(ViewIds.holidayAverageLabel)!!
        val averageAmount = view.findViewById<TextView>(ViewIds.holidayAverageAmountText)!!
        val workdayCount = view.findViewById<TextView>(ViewIds.holidayWorkdaysText)!!
        val totalAmount = view.findViewById<TextView>(ViewIds.holidayTotalText)!!
    }
}
