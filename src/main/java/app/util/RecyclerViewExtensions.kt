/*
 * Adds a vertical list divider drawn with a drawable resource.
 */
package app.util

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat as ContextColorCompat
import es.valrelor.portalonce.R

fun RecyclerView.addDivider(@DrawableRes drawable: Int = R.drawable.divider) {
    val color = ContextColorCompat.getDrawable(context, drawable)
    val listDivider = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
    // If the drawable does not resolve, the decoration keeps its default divider from the theme.
    color?.let { listDivider.setDrawable(it) }
    addItemDecoration(listDivider)
}
