/*
 * Lists product groups as item_section rows, with each group's productGroups text as the title.
 * The activity supplies the list and a callback. A click on a bound row hands its DetailItemModel
 * back through that callback, so the adapter keeps no selection state.
 */
package es.valrelor.portalonce.presentation.querysimulationcommissions.simulationcommissionsdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.DetailItemModel
import kotlinx.android.synthetic.main.item_section.view.*

internal class SimulationCommissionsDetailAdapter(
    private var groups: List<DetailItemModel>,
    private val clickListener: (DetailItemModel) -> Unit
) : RecyclerView.Adapter<SimulationCommissionsDetailAdapter.SimulationCommissionsDetailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimulationCommissionsDetailViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so layout params resolve.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_section, parent, false)
        return SimulationCommissionsDetailViewHolder(view)
    }

    override fun onBindViewHolder(holder: SimulationCommissionsDetailViewHolder, position: Int) {
        holder.bind(this.groups[position], clickListener)
    }

    override fun getItemCount() = groups.size

    internal class SimulationCommissionsDetailViewHolder(private var view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The listener is reset on every bind, so a recycled view always reports the item it
         * currently shows.
         */
        fun bind(item: DetailItemModel, clickListener: (DetailItemModel) -> Unit) {
            with(item) {
                view.tvTitle.text = productGroups
                view.setOnClickListener { clickListener(item) }
            }
        }
    }
}
