/*
 * Shows SectionItem entries in a RecyclerView, one item_category row each, and reports row taps
 * back through the supplied callback. onCreateViewHolder inflates a row, and onBindViewHolder
 * passes the item at that position and the callback to SectionViewHolder.bind, which fills in the
 * title, icon, trailing arrow and link styling. sectionItems is read on each getItemCount and
 * onBindViewHolder call, so changes to it show only when the RecyclerView runs those calls again.
 */
package es.valrelor.portalonce.presentation.managment.sections

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.managment.sections.model.SectionItem
import es.valrelor.portalonce.R.id as ViewIds

/**
 * The out projection lets a list of any SectionItem subtype be passed in; the adapter only reads
 * from it.
 */
class SectionsAdapter(
    var sectionItems: ArrayList<out SectionItem>,
    private val clickListener: (SectionItem) -> Unit
) : RecyclerView.Adapter<SectionsAdapter.SectionViewHolder>() {

    // Gets the number of sections in the list
    override fun getItemCount(): Int {
        return sectionItems.size
    }

    // Inflates the item views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        // attachToRoot is false so that RecyclerView adds the row itself, while parent still
        // supplies the layout params for item_category.
        return SectionViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_category, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        // position indexes sectionItems directly, so it must be below the list's current size.
        holder.bind(sectionItems[position], clickListener)
    }

    /**
     * Child views are looked up by id on every bind rather than being cached.
     */
    class SectionViewHolder(private val sectionView: View) : RecyclerView.ViewHolder(sectionView) {

        /**
         * Rows are recycled, so the icon visibility and the trailing drawable are set on every
         * bind, which clears whatever an earlier item left on the row.
         */
        fun bind(sectionItem: SectionItem, clickListener: (SectionItem) -> Unit) {
            sectionView.findViewById<TextView>(ViewIds.sectionTitle).text = sectionItem.title
            sectionItem.contentDescription?.let {
                sectionView.findViewById<TextView>(ViewIds.sectionTitle).contentDescription = it
            }
            // An image of 0 means no icon, since 0 is never a valid resource id, so the icon view
            // is removed from the layout with GONE.
            if (sectionItem.image == 0) {
                sectionView.findViewById<AppCompatImageView>(ViewIds.sectionIcon).visibility = View.GONE
                sectionView.findViewById<TextView>(ViewIds.sectionTitle).text
            } else {
                sectionView.findViewById<AppCompatImageView>(ViewIds.sectionIcon).visibility = View.VISIBLE
                sectionView.findViewById<AppCompatImageView>(ViewIds.sectionIcon).setImageResource(sectionItem.image)
            }
            // The listener captures this sectionItem, so a recycled row reports the item it
            // currently shows.
            sectionView.setOnClickListener { clickListener(sectionItem) }
            // Navigable rows get ic_open_gray on the right side of the title; passing 0 for all
            // four sides removes any drawable left from a previous bind.
            if (sectionItem.navigable) {
                sectionView.findViewById<TextView>(ViewIds.sectionTitle).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_open_gray,
                    0
                )
            } else {
                sectionView.findViewById<TextView>(ViewIds.sectionTitle).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
            }
            // Link rows are aligned to the end, centred vertically and restyled with
            // Text_TextView.
            if (sectionItem.isLink) {
                sectionView.findViewById<TextView>(ViewIds.sectionTitle).gravity =
                    Gravity.END or Gravity.CENTER_VERTICAL
                sectionView.findViewById<TextView>(ViewIds.sectionTitle).setTextAppearance(
                    sectionView.context,
                    R.style.Text_TextView
                )
            }
        }
    }

}
