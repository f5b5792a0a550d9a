/*
 * Chooses a row layout from the type of each item: a ListItem becomes the header row and anything
 * else becomes a returned voucher row. The layout resource id serves as the view type, and
 * createViewHolder maps it back to a holder class.
 */
package es.valrelor.portalonce.presentation.vouchersresturn

import ui.adapter.TextListAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R
import app.ui.holder.CouponReturnedViewHolder
import app.ui.holder.GenericViewHolder
import app.domain.request.ListItem

class CheckReturnAdapter(coupons: List<Any>) : TextListAdapter<Any>(coupons) {

    override fun getViewType(position: Int, obj: Any): Int {
        return when (obj) {
            is ListItem -> R.layout.item_header_returned_voucher
            else -> R.layout.item_returned_voucher
        }
    }

    /**
     * viewType is one of the two layout ids that getViewType returns, so any id other than the
     * header falls to the voucher holder.
     */
    override fun createViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_header_returned_voucher -> GenericViewHolder(view)
            else -> CouponReturnedViewHolder(view)
        }
    }
}
