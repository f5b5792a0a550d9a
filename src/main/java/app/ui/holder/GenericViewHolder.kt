package app.ui.holder

import app.ui.itemlist.ItemBindable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.domain.request.ListItem

/**
 * Satisfies ItemBindable for list positions that need a view but no content; bind is a no-op.
 */
class GenericViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemBindable<ListItem> {
    // This holder binds no data to its view.
    override fun bind(data: ListItem, position: Int) {
    }

}
