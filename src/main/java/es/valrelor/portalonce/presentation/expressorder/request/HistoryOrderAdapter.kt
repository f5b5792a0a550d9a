/*
 * Builds a RecyclerView list that mixes a header marker with order rows. The view type is a layout
 * id, chosen by the class of each item, so onCreateViewHolder can inflate straight from it. Any
 * item that is not an OrderHistoryModel gets the header layout. Order rows show the formatted date
 * and the id, send a click on the whole row to the given callback, and get a whiteSmoke background
 * when their position is even.
 */
package es.valrelor.portalonce.presentation.expressorder.request

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.HeaderOrderExpressHistoryModel
import es.valrelor.portalonce.domain.model.OrderHistoryModel
import kotlinx.android.synthetic.main.item_history_order_express.view.*

class HistoryOrderAdapter(private val orders: List<Any>,
                              private val clickItem: (OrderHistoryModel) -> Unit )
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Layout ids are used as view types so that the type also tells which layout to inflate.
    override fun getItemViewType(position: Int): Int {
        return if (orders[position] is OrderHistoryModel) {
            // ITEM_ORDER
            R.layout.item_history_order_express
        } else {
            // ITEM_HEADER
            R.layout.item_header_history_order_express
        }
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    // Headers have nothing to bind. An item that is neither a header nor an order gets the header
    // holder and is left untouched.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (orders[position]) {
            is HeaderOrderExpressHistoryModel -> {
                holder as HeaderViewHolder
            }
            is OrderHistoryModel -> {
                (holder as OrderViewHolder).bind(orders[position] as OrderHistoryModel, clickItem, position)
            }
        }
    }

    class HeaderViewHolder(private var view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Every view type other than the header layout gets an order holder.
         */
        return if (viewType == R.layout.item_header_history_order_express) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_header_history_order_express, parent, false)
            HeaderViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_history_order_express, parent, false)
            OrderViewHolder(itemView)
        }
    }

    class OrderViewHolder(private var orderView: View) : RecyclerView.ViewHolder(orderView) {

        fun bind(order: OrderHistoryModel,  clickItem: (OrderHistoryModel) -> Unit, position: Int) {
            with(orderView) {

                tv_date.text = order.getFormattedDateOrder()
                tv_idOrder.text =
                    itemView.context.getString(R.string.virtualoffice_expressorders_id, order.idOrder)
                // The listener is set again on every bind, so a recycled row reports its current
                // order.
                setOnClickListener { clickItem(order) }

                // Parity uses the adapter position, header included. With the header at 0, the
                // first order at position 1 stays plain and the second is shaded.
                highlightRow(this, position % 2 == 0)
            }
        }

        private fun highlightRow(view: View, highlight: Boolean) {
            if (highlight) {
              val color = view.context.getColor(R.color.whiteSmoke)
                view.setBackgroundColor(color)
            }
        }

    }

}
