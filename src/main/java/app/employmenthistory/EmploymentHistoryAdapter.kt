/*
 * Turns a fixed list of employment history results into RecyclerView cards. Each card is inflated
 * once into a holder that caches its six text views, and binding copies one result's fields into
 * them by position. Text goes through toDisplayText with the activity as context, and dates first
 * go through toDisplayDate. After the normal end date is written, one specific raw end-date value
 * is replaced by a no-data string.
 */
package app.employmenthistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R.id as ViewIds
import app.format.toDisplayDate
import extensions.textOrDefault as toDisplayText
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.result.EmploymentHistoryResult
import es.valrelor.portalonce.presentation.employmenthistory.EmploymentHistoryActivity

class EmploymentHistoryAdapter(
    private val employmentHistories: List<EmploymentHistoryResult>,
    private val context: EmploymentHistoryActivity
) :
    RecyclerView.Adapter<EmploymentHistoryAdapter.EmploymentHistoryViewHolder>() {

    /**
     * Looks up the six TextViews once per inflated card, so rebinding a recycled card needs no
     * further findViewById calls.
     */
    class EmploymentHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(ViewIds.employmentName)
        val roleView: TextView = itemView.findViewById(ViewIds.employmentRole)
        val codeView: TextView = itemView.findViewById(ViewIds.employmentCode)
        val periodView: TextView = itemView.findViewById(ViewIds.employmentPeriod)
        val startDateView: TextView = itemView.findViewById(ViewIds.employmentStartDate)
        val endDateView: TextView = itemView.findViewById(ViewIds.employmentEndDate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmploymentHistoryViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.cardview_employment_history, parent, false)
        return EmploymentHistoryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: EmploymentHistoryViewHolder, position: Int) {
        val employmentHistory = employmentHistories[position]
        // The mapping follows the code: nameView shows changeReason, roleView contractCode,
        // codeView center and periodView job.
        holder.nameView.text = employmentHistory.changeReason.toDisplayText(context)
        holder.roleView.text = employmentHistory.contractCode.toDisplayText(context)
        holder.codeView.text = employmentHistory.center.toDisplayText(context)
        holder.periodView.text = employmentHistory.job.toDisplayText(context)
        holder.startDateView.text =
            employmentHistory.startDate.toDisplayDate().toDisplayText(context)
        holder.endDateView.text =
            employmentHistory.endDate.toDisplayDate().toDisplayText(context)

        // Runs after the end date is written, so a raw endDate equal to this literal overwrites
        // the formatted date with the no-data text; any other value keeps the formatted date.
        if (employmentHistory.endDate == "0001-01-01T00:00:00") {
            holder.endDateView.text = String.format(context.getString(R.string.text_no_data))
        }

    }

    override fun getItemCount() = employmentHistories.size
}
