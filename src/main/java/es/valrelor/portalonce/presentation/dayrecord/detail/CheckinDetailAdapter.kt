/*
 * Shows one row per check-in of a day in a RecyclerView, backed by a list fixed at construction.
 * Each row gets the check-in type, its formatted date and its description, or a no-data text when
 * the description is empty. The row container also gets a content description that joins these
 * texts for accessibility services.
 */
package es.valrelor.portalonce.presentation.dayrecord.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.CheckinDayModel

class CheckinDetailAdapter(private val checkins: List<CheckinDayModel>) :
    RecyclerView.Adapter<CheckinDetailAdapter.CheckinViewHolder>() {

    /**
     * The view is looked up by id on every bind, so the row layout must contain all five ids used
     * here.
     */
    class CheckinViewHolder(private var checkinItemView: View) : RecyclerView.ViewHolder(checkinItemView) {
        fun bind(checkinDayModel: CheckinDayModel) = with(checkinItemView) {
            findViewById<AppCompatTextView>(R.id.tv_type).text = checkinDayModel.type
            findViewById<AppCompatTextView>(R.id.tv_date).text = checkinDayModel.getFormattedDate()
            // An empty description falls back to the data_tax_no_data string, so the details field
            // is never left blank.
            findViewById<AppCompatTextView>(R.id.tv_card_details).text = checkinDayModel.description.takeIf { it.isNotEmpty() } ?: context.getString(
                R.string.data_tax_no_data)
            // This is built after the texts are set and reads them back, so the description holds
            // the fallback text and the static date label from the layout, separated by spaces.
            findViewById<ConstraintLayout>(R.id.cl_checkin_detail).contentDescription =
                "${findViewById<AppCompatTextView>(R.id.tv_type).text} " +
                        "${findViewById<AppCompatTextView>(R.id.tv_date).text} " +
                        "${findViewById<AppCompatTextView>(R.id.tv_date_label).text} " +
                        "${findViewById<AppCompatTextView>(R.id.tv_card_details).text}"
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckinViewHolder {
        val categoryLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_checkin_detail_list, parent, false)
        return CheckinViewHolder(categoryLayout)
    }

    /**
     * The list is never replaced, so the count is fixed for the adapter's life.
     */
    override fun getItemCount(): Int = checkins.size

    override fun onBindViewHolder(holder: CheckinViewHolder, position: Int) {
        holder.bind(checkins[position])
    }
}
