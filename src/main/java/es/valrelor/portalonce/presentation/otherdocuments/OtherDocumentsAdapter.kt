/*
 * Binds a fixed list of documents to cards that show each document's description. Only the
 * download icon, not the whole card, reports a tap, and it hands that row's document to the
 * callback supplied by the activity.
 */
package es.valrelor.portalonce.presentation.otherdocuments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R
import app.model.document.DocumentResult

class OtherDocumentsAdapter(
    private val documents: List<DocumentResult>,
    private val downloadListenerClick: (DocumentResult) -> Unit
) : RecyclerView.Adapter<OtherDocumentsAdapter.DocumentViewHolder>() {

    class DocumentViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tvTitleOtherDocument)
        val downloadIcon: AppCompatImageView = itemView.findViewById(R.id.button_download)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DocumentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.cardview_other_documents,
            parent,
            false
        )
        return DocumentViewHolder(view)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val document = documents[position]

        holder.title.text = document.description

        // A fresh listener is set on every bind, so a recycled holder reports the document now at
        // its position rather than the one it showed before.
        holder.downloadIcon.setOnClickListener {
            downloadListenerClick(document)
        }
    }

    override fun getItemCount() = documents.size
}
