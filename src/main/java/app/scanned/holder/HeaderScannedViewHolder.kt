/*
 * Binds a header row in the scanned list, showing the group name and its count. It also sets an
 * accessibility description whose wording comes from a plural resource chosen by the count.
 */
package app.scanned.holder

import app.ui.itemlist.ItemBindable
import android.os.Build
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.HeaderScanned

class HeaderScannedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    ItemBindable<HeaderScanned> {

    override fun bind(data: HeaderScanned, position: Int) {
        itemView.findViewById<AppCompatTextView>(R.id.tvCouponHeaderType).text = data.name
        itemView.findViewById<AppCompatTextView>(R.id.tvOpportunities).text =
            data.count.toString()

        val couponHeader = itemView.findViewById<ConstraintLayout>(R.id.clCouponHeader)
        // count is passed twice, once to pick the plural form and once as the format argument. A
        // count of 1 selects the "one" form where the locale has one.
        couponHeader.contentDescription =
            data.name + " " + itemView.resources.getQuantityString(
                R.plurals.vouchers_return_quantity_singular_accessibility,
                data.count,
                data.count
            )

        // isAccessibilityHeading exists only from API 28 (P), so older devices skip marking the
        // row as a heading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            couponHeader.isAccessibilityHeading = true
        }
    }
}
