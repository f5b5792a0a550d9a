/*
 * Shows each package row with its number, its total in euros and three counts, and reports a
 * tapped row's position to a callback. onCreateViewHolder inflates the row and saves the parent's
 * context. onBindViewHolder passes that context, the row's PackageList and the adapter-wide
 * termination and description strings to the holder. The holder's bind fills the row's text views
 * and sets the click listener.
 */
package es.valrelor.portalonce.presentation.packagecontrol.showpackageslist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.PackageList

class PackageListAdapter(
    private var packages: List<PackageList>,
    private var termination: String,
    private var description: String,
    private val clickListener: (Int) -> Unit
) : RecyclerView.Adapter<PackageListAdapter.PackageViewHolder>() {

    /**
     * Set in onCreateViewHolder, which RecyclerView calls before any bind, so onBindViewHolder can
     * read it safely; reading it before any holder exists throws.
     */
    private lateinit var context: Context

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        val list = packages[position]
        holder.bind(list, clickListener, context, termination, description)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_package_list, parent, false)
        return PackageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return packages.size
    }

    class PackageViewHolder(private val packageView: View) : RecyclerView.ViewHolder(packageView) {

        fun bind(
            packageList: PackageList,
            clickListener: (Int) -> Unit,
            context: Context,
            termination: String,
            description: String
        ) {
            // The number text starts from the formatted code; a termination, if given, is
            // formatted and appended after one space, giving roughly "<number text> <termination
            // text>".
            var packageNumber = ""
            packageNumber +=
                String.format(context.getString(R.string.virtualOffice_packageControl_packageNumber), packageList.code)
            // An empty termination (for example a missing intent extra turned into "") adds no
            // suffix at all.
            if (termination.isNotEmpty()) {
                packageNumber +=
                    " ${
                        String.format(
                            context.getString(R.string.virtualOffice_packageControl_packageNumber_termination),
                            termination
                        )
                    }"
            }
            packageView.findViewById<TextView>(R.id.packageNumberTextView).text = packageNumber
            packageView.findViewById<TextView>(R.id.itemSum).text = "${packageList.totalSum} €"
            packageView.findViewById<TextView>(R.id.itemPackage).text = packageList.sumAmount().toString()
            packageView.findViewById<TextView>(R.id.itemRemittance).text = packageList.sumAmountOther().toString()
            packageView.findViewById<TextView>(R.id.itemEntryElectronic).text = packageList.sumAmountVtaElectronica().toString()
            // adapterPosition is read when the tap happens, not at bind time, so the callback gets
            // the row's current index in packages.
            packageView.setOnClickListener { clickListener(adapterPosition) }
        }
    }
}
