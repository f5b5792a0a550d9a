/*
 * Binds one scanned-coupon row in a RecyclerView. It fills the date, series and number text views
 * from the model, gives even positions a background colour and builds a spoken description for the
 * row container.
 */
package app.scanned.holder

import app.ui.itemlist.ItemBindable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.CouponScannedReturnedModel

class CouponScannedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemBindable<CouponScannedReturnedModel> {
    /**
     * Only even positions (0, 2, 4…) get whiteSmoke. This method doesn't touch the background of
     * odd positions.
     */
    private fun highlightRow(itemView: View, isRowEven: Boolean) {
        if (isRowEven) {
            val clScannedLayout =
                itemView.findViewById<ConstraintLayout>(R.id.clScannedCoupon)
            clScannedLayout?.setBackgroundColor(
                itemView.context.getColor(R.color.whiteSmoke)
            )
        }
    }


    override fun bind(data: CouponScannedReturnedModel, position: Int) {

        itemView.findViewById<AppCompatTextView>(R.id.tvTurnPurchaseDate).text = data.getFormattedDate()
        itemView.findViewById<AppCompatTextView>(R.id.tvTurnSerial).text = data.serie
        itemView.findViewById<AppCompatTextView>(R.id.tvTurnNumber).text = data.number
        highlightRow(itemView, position % 2 == 0)

        // The spoken text joins parts with single spaces in this order: date label, formatted
        // date, number label, number, serie label, serie.
        itemView.findViewById<ConstraintLayout>(R.id.cipCouponSudcess).contentDescription =
            itemView.context.getString(R.string.date_product) + " " + data.getFormattedDate() +
                    " " + itemView.context.getString(R.string.number) + " " + data.number + " " +
                    itemView.context.getString(R.string.serie) + " " + data.serie
    }
}
