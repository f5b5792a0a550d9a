/*
 * A generic contract for binding one typed item together with its list position.
 */
package app.ui.itemlist

/**
 * A view holder that shows one list item; the adapters pass the item and its position.
 */
interface ItemBindable<T> {
    fun bind(data: T, position: Int)
}
