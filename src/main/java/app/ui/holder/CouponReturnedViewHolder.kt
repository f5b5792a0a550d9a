/*
 * Fills one recycler row of returned coupons. The date, product name and returned count go into
 * three text views. The same values, each after its localized label string, also become the row's
 * contentDescription for accessibility readers. Rows at even positions get a whiteSmoke background
 * to form stripes.
 */
package app.ui.holder

import app.ui.itemlist.ItemBindable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R.id as ViewIds
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.CouponReturnedModel

class CouponReturnedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    ItemBindable<CouponReturnedModel> {

    override fun bind(data: CouponReturnedModel, position: Int) {
        with(itemView) {
            findViewById<AppCompatTextView>(ViewIds.tc_productDate).text = data.productDate
            findViewById<AppCompatTextView>(ViewIds.tc_productName).text = data.productName
            findViewById<AppCompatTextView>(ViewIds.tc_devolution).text = data.returned.toString()

            // Positions 0 and 2 are striped, while positions 1 and 3 keep the layout's background,
            // since this holder sets no colour for odd rows.
            applyStripeBackground(this, position % 2 == 0)

            findViewById<ConstraintLayout>(ViewIds.cl_itemCouponReturned).contentDescription =
                "${context.getString(R.string.date_product)} ${data.productDate} " +
                "${context.getString(R.string.vouchers_return_game)} ${data.productName} " +
                "${context.getString(R.string.vouchers_return_returnedVouchers)} ${data.returned}"
        }
    }

    private fun applyStripeBackground(view: View, striped: Boolean) {
        with(view) {
            if (striped) findViewById<ConstraintLayout>(R.id.clItemCouponReturned)?.setBackgroundColor(context.getColor(R.color.whiteSmoke))
        }
    }
}
