/*
 * Shows each item as a row with its date range, its code and type, and a radio button, and keeps
 * only one item selected. When a radio changes, the ViewHolder writes isSelected into the model
 * and calls back to the adapter. The adapter then clears every item with a different codeRequest
 * and passes the whole list to itemListenerClick. The rows are not refreshed here, so the
 * listener's owner must notify the adapter to redraw the radios it cleared.
 */
package es.valrelor.portalonce.presentation.cancelparticularmatter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.CancelParticularMatterItemModel
import es.valrelor.portalonce.R.id as ViewIds

class CancelParticularMatterAdapter(
    val particularMatters: List<CancelParticularMatterItemModel>,
    val itemListenerClick: (List<CancelParticularMatterItemModel>) -> Unit
) :
    RecyclerView.Adapter<CancelParticularMatterAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val inflaterView = LayoutInflater.from(context)
            .inflate(
                R.layout.item_cancel_particular_matter_list,
                parent,
                false
            )
        return ViewHolder(inflaterView)
    }

    override fun getItemCount(): Int {
        return particularMatters.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val particularMatter: CancelParticularMatterItemModel = particularMatters[position]
        holder.bind(particularMatter) { item ->
            for (selectedItem in particularMatters) {
                // Items are matched by codeRequest, so items with an equal codeRequest (including
                // two nulls) stay selected. Example: with B selected, checking C sets B to false,
                // and the listener receives A, B and C.
                if (item.codeRequest != selectedItem.codeRequest) {
                    selectedItem.isSelected = false
                }
            }
            itemListenerClick(particularMatters)
        }
    }

    class ViewHolder(private var particularMatterItemView: View) :
        RecyclerView.ViewHolder(particularMatterItemView) {

        private fun onRadioChecked(
            particularMatter: CancelParticularMatterItemModel,
            itemListenerClick: (CancelParticularMatterItemModel) -> Unit,
            button: CompoundButton,
            isChecked: Boolean
        ) {
            particularMatter.isSelected = isChecked
            itemListenerClick(particularMatter)
        }

        fun bind(
            particularMatter: CancelParticularMatterItemModel,
            itemListenerClick: (CancelParticularMatterItemModel) -> Unit
        ) {
            particularMatterItemView.findViewById<TextView>(ViewIds.dateRangeText).text =
                particularMatter.dateRange
            particularMatterItemView.findViewById<TextView>(ViewIds.codeAndTypeText).text =
                particularMatter.codeAndType

            // The listener is removed before isChecked is restored, so setting the state on a
            // recycled view does not fire the previous row's listener and change another model.
            particularMatterItemView.findViewById<RadioButton>(ViewIds.selectRadio)
                .setOnCheckedChangeListener(null)
            particularMatterItemView.findViewById<RadioButton>(ViewIds.selectRadio).isChecked =
                particularMatter.isSelected
            // The new listener captures this row's model, so a later change updates the item now
            // bound here.
            particularMatterItemView.findViewById<RadioButton>(ViewIds.selectRadio)
                .setOnCheckedChangeListener { button, isChecked ->
                    onRadioChecked(particularMatter, itemListenerClick, button, isChecked)
                }
            // The screen-reader text uses dateStart and dateEnd instead of the shown dateRange,
            // with the code-and-type text as the request ID.
            particularMatterItemView.findViewById<RadioButton>(ViewIds.selectRadio).contentDescription =
                "Fecha Inicio: " + particularMatter.dateStart + " - Fecha Hasta: " + particularMatter.dateEnd + " ;  ID solicitud: " + particularMatter.codeAndType
        }
    }
}
