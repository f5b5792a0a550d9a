/*
 * Backs the adapter with a fixed list: count and view type come from it, and binding passes each
 * item and its position to the holder.
 */
package ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.itemlist.ItemBindable

/**
 * Base class for a list adapter that binds each item to its view holder.
 *
 * The item's view is constructed according to its type, returned in [getViewType].
 */
abstract class TextListAdapter<T : Any>(private val items: List<T>) : BaseListAdapter<T>(items) {

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int) = getViewType(position, items[position])

    /**
     * Every holder must implement ItemBindable, or this cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemBindable<T>).bind(items[position], position)
    }
}
