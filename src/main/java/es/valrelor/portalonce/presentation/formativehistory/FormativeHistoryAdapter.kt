/*
 * Binds each formative history entry to a card. Each card shows the description split across two
 * text views, the assistance type, the hours and the formatted start and end dates, and
 * orTaxNoData fills in any missing values. The download icon appears only for entries that have
 * both a document id and a file name. A tap on it passes the entry to the callback supplied by the
 * activity. The list is fixed when the adapter is built, and nothing in the adapter changes it.
 */
package es.valrelor.portalonce.presentation.formativehistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R.id as ViewIds
import app.format.toDisplayDate
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.result.FormativeHistoryResult
import app.util.isNotBlank as hasContent
import extensions.orTaxNoData

class FormativeHistoryAdapter(private val formativeHistories: ArrayList<FormativeHistoryResult>,
    private val context: FormativeHistoryActivity,
    private val downloadListenerClick: (FormativeHistoryResult) -> Unit
) :

    RecyclerView.Adapter<FormativeHistoryAdapter.FormativeHistoryViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormativeHistoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cardview_formative_history, parent, false)
        return FormativeHistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: FormativeHistoryViewHolder, position: Int) {
        val currentHistory = formativeHistories[position]
        // The description is split at its first space into two text views
        val firstIndex = currentHistory.formativeDescription.indexOf(" ")
        // Without a space, secondPartView gets the whole description and firstPartView gets an
        // empty text. For "Curso de Excel", firstIndex is 5, secondPartView gets "Curso" and
        // firstPartView gets "de Excel".
        val secondPart = if (firstIndex >= 0) currentHistory.formativeDescription.substring(0, firstIndex)
            else currentHistory.formativeDescription
        holder.secondPartView.text = secondPart.orTaxNoData(context)
        holder.firstPartView.text =
            (if (firstIndex >= 0) currentHistory.formativeDescription.substring(firstIndex + 1) else "").orTaxNoData(context)
        holder.nameView.text = currentHistory.assistanceType.orTaxNoData(context)
        // The hours go into dateView, the start date into endDateView and the end date into
        // typeView.
        holder.dateView.text = currentHistory.hours.orTaxNoData(context)
        holder.endDateView.text =
            currentHistory.startDate.toDisplayDate().orTaxNoData(context)
        holder.typeView.text = currentHistory.endDate.toDisplayDate().orTaxNoData(context)

        // Both branches set the visibility because holders are recycled. Without the VISIBLE
        // branch, a row that was hidden for an earlier entry would stay hidden.
        if (currentHistory.idDoc.hasContent() &&
            currentHistory.nameFile.hasContent()) {
            holder.downloadIcon.visibility = View.VISIBLE
        } else {
            holder.downloadIcon.visibility = View.GONE
        }

        // The listener is bound again on each bind so that it captures this position's entry, not
        // the entry the recycled holder showed before.
        holder.downloadIcon.setOnClickListener {
            onDownloadClick(currentHistory, it)
        }
    }

    override fun getItemCount() = formativeHistories.size

    private fun onDownloadClick(currentHistory: FormativeHistoryResult, view: View) {
        downloadListenerClick.invoke(currentHistory)
    }

    class FormativeHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each !! makes a missing view id fail as soon as the holder is created, instead of when a
         * row is bound.
         */
        val firstPartView: TextView = itemView.findViewById<TextView>(ViewIds.firstPartText)!!
        val secondPartView: TextView = itemView.findViewById<TextView>(ViewIds.secondPartText)!!
        val nameView: TextView = itemView.findViewById<TextView>(ViewIds.nameText)!!
        val dateView: TextView = itemView.findViewById<TextView>(ViewIds.dateText)!!
        val endDateView: TextView = itemView.findViewById<TextView>(ViewIds.endDateText)!!
        val typeView: TextView = itemView.findViewById<TextView>(ViewIds.typeText)!!
        val downloadIcon = itemView.findViewById<AppCompatImageView>(ViewIds.downloadIcon)
    }
}
