/*
 * Turns each IncidentsResult in the list into a row of item_incident_list with four text lines:
 * type, day type, duration and date range. onCreateViewHolder inflates a row and the holder looks
 * its views up once. onBindViewHolder then fills them for the item at that position, using string
 * templates read from the activity passed as context. The list is read by index and its size is
 * the item count.
 */
package app.di.queryincidents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R.id as ViewIds
import app.format.toDisplayDate
import utils.StringUtils
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.result.IncidentsResult
import es.valrelor.portalonce.presentation.queryincidents.showincidents.ShowIncidentsActivity

class IncidentsAdapter(
    private val incidents: ArrayList<IncidentsResult>,
    private val context: ShowIncidentsActivity
) : RecyclerView.Adapter<IncidentsAdapter.IncidentViewHolder>() {
    class IncidentViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val typeView: TextView
        val dayView: TextView
        val durationView: TextView
        val dateRangeView: TextView

        init {
            // Each lookup is forced non-null, so a row layout missing any of these four ids throws
            // when the holder is built.
            typeView = itemView.findViewById<TextView?>(ViewIds.type)!!
            dayView = itemView.findViewById<TextView?>(ViewIds.day)!!
            durationView = itemView.findViewById<TextView?>(ViewIds.duration)!!
            dateRangeView = itemView.findViewById<TextView?>(ViewIds.dateRange)!!
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncidentViewHolder {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent still supplies layout params.
        val view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_incident_list, parent, false)
        return IncidentViewHolder(view)
    }

    public override fun onBindViewHolder(holder: IncidentViewHolder, position: Int) {
        val incident = incidents.get(position)

        holder.typeView.text = String.format(
            context.getString(R.string.type_incident),
            StringUtils.formatText(incident.incidentDescription, context)
        )

        holder.dayView.text = String.format(
            context.getString(R.string.type_day),
            StringUtils.formatText(incident.denominationTypeDay, context)
        )

        // Duration prefers the day count. When numberDays is blank it falls back to minutes, and
        // when both are blank it falls back to the no-data string. Example: numberDays "" and min
        // "30" gives the minutes template filled with 30.
        if (incident.numberDays.isBlank()) {
            holder.durationView.text =
                if (incident.min.isNotBlank()) String.format(
                    context.getString(R.string.query_incidents_minutes),
                    incident.min
                ) else String.format(
                    context.getString(R.string.data_tax_no_data)
                )
        } else {
            holder.durationView.text =
                if (incident.numberDays == "1") context.getString(R.string.query_incidents_oneday) else String.format(
                    context.getString(R.string.query_incidents_days),
                    incident.numberDays
                )
        }
        // Start and end dates are formatted through separate templates and joined with a single
        // space into one line.
        holder.dateRangeView.text = String.format(
            context.getString(R.string.startdate_incident),
            StringUtils.formatText(incident.startDate.toDisplayDate(), context)
        ) +
                " " + String.format(
            context.getString(R.string.endDate_incident),
            StringUtils.formatText(incident.endDate.toDisplayDate(), context)
        )
    }

    public override fun getItemCount(): Int {
        return incidents.size
    }
}
