/*
 * View holder for list rows that writes a TextItem's text into the secondaryText view, looking
 * that view up again on every bind.
 */
package app.ui.textitem

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R.id as ViewIds
import es.valrelor.portalonce.presentation.common.itemlist.TextItem
import app.ui.itemlist.ItemBindable

class SecondaryTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemBindable<TextItem> {

    override fun bind(data: TextItem, payloads: Int) {
        itemView.findViewById<TextView>(`ViewIds`.secondaryText).text = data.text
    }

}
