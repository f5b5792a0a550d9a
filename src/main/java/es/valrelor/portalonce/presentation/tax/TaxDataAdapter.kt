/*
 * Lists dependent persons in a RecyclerView. Each row is inflated from item_dependent_person_list,
 * and bind fills in the full name and NIF and connects the row tap to the click lambda supplied by
 * the activity.
 */
package es.valrelor.portalonce.presentation.tax

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.DependentPerson
import kotlinx.android.synthetic.main.item_dependent_person_list.view.*
import utils.StringUtils

class TaxDataAdapter(private var dependentPersons: List<DependentPerson>, private val clickListener: (DependentPerson) -> Unit) :
    RecyclerView.Adapter<TaxDataAdapter.DependentPersonViewHolder>() {

    override fun onBindViewHolder(holder: DependentPersonViewHolder, position: Int) {
        val dependentPerson: DependentPerson = dependentPersons[position]
        holder.bind(dependentPerson, clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DependentPersonViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.item_dependent_person_list, parent, false)
        return DependentPersonViewHolder(inflatedView)
    }

    override fun getItemCount(): Int = dependentPersons.count()


    /**
     * Keeps its root view so bind can reach the row's synthetic child views.
     */
    class DependentPersonViewHolder(private var dependentPersonView: View) :
        RecyclerView.ViewHolder(dependentPersonView) {

        // The name parts are joined with single spaces, so "X", "Y" and "Z" show as "X Y Z". The
        // click listener is set on every bind and replaces the previous one, so a recycled row
        // always reports its current person.
        fun bind(dependentPerson: DependentPerson, clickListener: (DependentPerson) -> Unit) {
            dependentPersonView.textView_name_dependent_person_item.text = dependentPerson.name + " " + dependentPerson.middleName + " " + dependentPerson.lastName
            dependentPersonView.textView_nif_dependent_person_item.text =
                StringUtils.toDisplayValue(dependentPerson.nif, dependentPersonView.context)
            dependentPersonView.setOnClickListener { clickListener(dependentPerson) }
        }
    }
}
