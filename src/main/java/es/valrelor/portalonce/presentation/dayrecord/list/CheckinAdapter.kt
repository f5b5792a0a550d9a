/*
 * Shows a fixed list of DayCheckinModel entries in a RecyclerView, one item_checkin_list row per
 * entry, and reports taps through the clickListener given at construction. onCreateViewHolder only
 * inflates a row. onBindViewHolder passes the entry at that position, with the same listener, to
 * CheckinViewHolder.bind, which fills both text views and installs the click handler.
 */
package es.valrelor.portalonce.presentation.dayrecord.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R.id as ViewIds
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.DayCheckinModel

class CheckinAdapter(private val checkins: List<DayCheckinModel>,
                     private val clickListener: (DayCheckinModel) -> Unit)
    : RecyclerView.Adapter<CheckinAdapter.CheckinViewHolder>() {

    override fun onBindViewHolder(holder: CheckinViewHolder, position: Int) {
        holder.bind(checkins[position], clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckinViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_checkin_list, parent, false)
        return CheckinViewHolder(view)
    }

    override fun getItemCount(): Int {
        return checkins.size
    }

    class CheckinViewHolder(private val checkinItemView: View) : RecyclerView.ViewHolder(checkinItemView) {

        fun bind(dayCheckinModel: DayCheckinModel, clickListener: (DayCheckinModel) -> Unit) {
            with(checkinItemView) {
                findViewById<TextView>(ViewIds.tvCheckinDate).text = dayCheckinModel.getFormattedDate()

                // The hours value picks the plural form, and hours and minutes are both format
                // arguments; for 1 hour 30 minutes the quantity is 1 and the arguments are 1 and
                // 30.
                findViewById<TextView>(ViewIds.tvCheckinHours).text = resources.getQuantityString(
                        R.plurals.query_checkins_totalHours_singular,
                        dayCheckinModel.totalHours,
                        dayCheckinModel.totalHours,
                        dayCheckinModel.totalMinutes
                )

                // The handler is replaced on every bind, so a recycled row always reports the
                // entry it currently shows.
                setOnClickListener { clickListener(dayCheckinModel) }
            }
        }
    }
}
