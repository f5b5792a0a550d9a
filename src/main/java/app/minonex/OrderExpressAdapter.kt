/*
 * Shows order history as one list that mixes header rows and product rows. getItemViewType picks a
 * layout resource id from each item's type, onCreateViewHolder inflates that same layout into the
 * matching holder, and onBindViewHolder fills only product rows. ProductViewHolder writes the
 * name, quantity, type, accessibility descriptions and an alternating background into its row.
 */
package app.minonex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R.id as ViewIds
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.HeaderDetaillOrderExpressHistoryModel
import es.valrelor.portalonce.domain.model.ProductHistoryModel

class OrderExpressAdapter(private val products: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = products.size

    /**
     * The layout id doubles as the view type, so onCreateViewHolder can switch on it directly; any
     * item that is not a header model, whatever its type, gets the product layout.
     */
    override fun getItemViewType(position: Int): Int = when {
        products[position] is HeaderDetaillOrderExpressHistoryModel -> R.layout.item_header_detail_product_order_express
        else -> R.layout.item_detail_product_order_express
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Header rows get nothing bound; items that are neither a header nor a ProductHistoryModel
        // get a product holder but are left unbound.
        if (products[position] is HeaderDetaillOrderExpressHistoryModel) {
            with(holder as HeaderViewHolder){

            }
        } else if (products[position] is ProductHistoryModel) {
            (holder as ProductViewHolder).bind(products[position] as ProductHistoryModel, position = position)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(viewType) {
        R.layout.item_header_detail_product_order_express -> HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_header_detail_product_order_express, parent, false))
        else -> ProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_detail_product_order_express, parent, false))
    }

    /**
     * Header holders keep only the inflated view, since binding sets nothing on them.
     */
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class ProductViewHolder(productView: View) : RecyclerView.ViewHolder(productView) {
        fun bind(consumable: ProductHistoryModel, position: Int) {
            bindFields(
                view = itemView,
                product = consumable.product,
                quantity = consumable.quantity.toInt(),
                model = consumable,
                position = position
            )
        }

        /**
         * Every field is looked up with findViewById on each bind; the holder keeps no cached view
         * references.
         */
        private fun bindFields(view: View, product: String, quantity: Int, model: ProductHistoryModel, position: Int) {
            view.findViewById<AppCompatTextView>(ViewIds.productName).text  = product
            view.findViewById<AppCompatTextView>(ViewIds.productQuantity).text = quantity.toString()
            view.findViewById<AppCompatTextView>(ViewIds.productType).text = model.typeProduct
            view.findViewById<AppCompatTextView>(ViewIds.productType).contentDescription = "Tipo de producto ${model.typeProduct}"
            view.findViewById<AppCompatTextView>(ViewIds.productQuantity).contentDescription = "Cantidad $quantity"
            // Even positions such as 0 and 2 get the whiteSmoke background, and
            // setAlternateBackground sets nothing for odd ones.
            setAlternateBackground(view, position % 2 == 0)
        }
        private fun setAlternateBackground(view: View, isAlternate: Boolean) {
            if (isAlternate) view.setBackgroundColor(view.context.getColor(R.color.whiteSmoke))
        }


    }
}
