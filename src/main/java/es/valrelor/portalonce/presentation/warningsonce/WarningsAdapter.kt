/*
 * Shows one row for each warning with its name, and reports a tap on a row to the given callback.
 * The adapter keeps the list it is given and never changes it. Each bind sets the row text and a
 * new click listener, so a recycled row always reports the warning it is showing now.
 */
package es.valrelor.portalonce.presentation.warningsonce

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.WarningDataModel

class WarningsAdapter(
    private val warnings: List<WarningDataModel>,
    private val clickListener: (warningDataModel: WarningDataModel) -> Unit
) : RecyclerView.Adapter<WarningsAdapter.WarningViewHolder>() {

    override fun onBindViewHolder(holder: WarningViewHolder, position: Int) {
        holder.bind(warnings[position], clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WarningViewHolder {
        return WarningViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_warning_once,
                parent,
                false
            )
        )
    }

    override fun getItemCount() = warnings.size

    class WarningViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Keeps the row view so bind can look up the name field and set the click on the whole
         * row.
         */
        private val view: View = view

        fun bind(
            warningDataModel: WarningDataModel,
            clickListener: (warningDataModel: WarningDataModel) -> Unit
        ) {
            view.findViewById<TextView>(R.id.tvWarningName).text = warningDataModel.nameWarning
            // The listener captures this bind's model, replacing the one from any earlier item
            // shown in the recycled row.
            view.setOnClickListener { clickListener.invoke(warningDataModel) }
        }
    }
}
