/*
 * Shows an express-order cart as a RecyclerView list whose entries are a header item followed by
 * consumable and instant products. getItemViewType maps each entry to a layout resource id,
 * onCreateViewHolder inflates that layout into a header or product holder, and onBindViewHolder
 * fills the holder for the entry's type. Product rows turn a quantity and a maximum into a spinner
 * of choices. They report spinner picks and delete taps back through the two callbacks passed to
 * the constructor.
 */
package es.valrelor.portalonce.presentation.expressorder.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.CartProductExpressModel
import es.valrelor.portalonce.domain.model.ProductConsumableExpressModel
import es.valrelor.portalonce.domain.model.ProductInstantExpressModel
import es.valrelor.portalonce.R.id as ViewIds

/**
 * The header's count is products.size minus one, so it matches the number of products only when
 * the list holds exactly one CartProductExpressModel entry.
 */
class CartExpressAdapter(
    private val products: List<Any>,
    private val clickQuantityListener: (Int, Any) -> Unit,
    private val clickDeleteListener: (Any) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType having created a HeaderViewHolder for
        // CartProductExpressModel entries and a ProductViewHolder for every other entry.
        when (products[position]) {
            is CartProductExpressModel -> (holder as HeaderViewHolder).setCartSize((products.size - 1).toString())
            is ProductConsumableExpressModel.ProductConsumable -> (holder as ProductViewHolder).bindConsumable(
                products[position] as ProductConsumableExpressModel.ProductConsumable,
                clickQuantityListener,
                clickDeleteListener
            )

            is ProductInstantExpressModel.ProductInstant -> (holder as ProductViewHolder).bindInstant(
                products[position] as ProductInstantExpressModel.ProductInstant,
                clickQuantityListener,
                clickDeleteListener
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Layout ids double as view types, so this branch must use the same id that
            // getItemViewType returns for the header; any other value yields a product row.
            R.layout.item_header_cart_order_express -> {
                HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_header_cart_order_express, parent, false))
            }
            else -> {
                ProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cart_order_express, parent, false))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (products[position]) {
            is CartProductExpressModel -> R.layout.item_header_cart_order_express
            else -> R.layout.item_cart_order_express
        }
    }


    class ProductViewHolder(private val productView: View) : RecyclerView.ViewHolder(productView) {
        private fun bindProduct(
            view: View,
            productCode: String,
            product: String,
            quantity: Int,
            maxQuantity: Int,
            clickQuantityListener: (Int, Any) -> Unit,
            clickDeleteListener: (Any) -> Unit,
            item: Any
        ) {
            // Falls back to a single unit when there is no maximum or the quantity exceeds it
            var validQuantity = quantity
            var validMaxQuantity = maxQuantity
            // Example: maxQuantity 0 gives choices 0..1 with 1 selected; maxQuantity 2 with
            // quantity 4 gives choices 0..2 with 1 selected; maxQuantity 5 with quantity 3 keeps
            // 3.
            if (maxQuantity == 0) {
                validQuantity = 1
                validMaxQuantity = 1
            } else if (maxQuantity < quantity) {
                validQuantity = 1
            }

            view.findViewById<AppCompatTextView>(ViewIds.productCodeText).text = productCode
            view.findViewById<AppCompatTextView>(ViewIds.productText).text = product

            view.findViewById<AppCompatSpinner>(ViewIds.quantitySpinner).contentDescription = view.context.getString(R.string.virtualOffice_expressOrders_selectedQuantity, validQuantity)
            view.findViewById<AppCompatImageButton>(ViewIds.deleteButton).contentDescription = view.context.getString(R.string.virtualOffice_expressOrders_deleteProduct, productCode)

            // Choices run from 0 up to validMaxQuantity inclusive, so a spinner position equals
            // the quantity it shows; for example, a maximum of 3 gives the four entries 0, 1, 2
            // and 3.
            view.findViewById<AppCompatSpinner>(ViewIds.quantitySpinner).adapter = ArrayAdapter(view.context, R.layout.dropdown_select_quantity_express_order, IntRange(0, validMaxQuantity).toList())
            // Selection is first set to the maximum before the listener exists, and the real
            // quantity is selected only after the listener is attached.
            view.findViewById<AppCompatSpinner>(ViewIds.quantitySpinner).setSelection(validMaxQuantity)

            view.findViewById<AppCompatSpinner>(ViewIds.quantitySpinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, pos: Int, p3: Long) {
                    // Because positions equal quantities, pos is passed as the chosen quantity
                    // together with the bound model, and the accessibility description is
                    // refreshed to match.
                    clickQuantityListener.invoke(pos, item)
                    view.findViewById<AppCompatSpinner>(ViewIds.quantitySpinner).contentDescription = view.context.getString(R.string.virtualOffice_expressOrders_selectedQuantity, pos)
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }

            view.findViewById<AppCompatSpinner>(ViewIds.quantitySpinner).setSelection(validQuantity)

            // The delete button hands the bound model object itself to the callback, so the caller
            // receives the exact entry shown in this row.
            view.findViewById<AppCompatImageButton>(ViewIds.deleteButton).setOnClickListener {
                onDeleteClicked(clickDeleteListener, item, it)
            }
        }

        private fun onDeleteClicked(
            clickDeleteListener: (Any) -> Unit,
            product: Any,
            it: View
        ) {
            clickDeleteListener.invoke(product)
        }


        fun bindConsumable(
            consumable: ProductConsumableExpressModel.ProductConsumable,
            clickQuantityListener: (Int, Any) -> Unit,
            clickDeleteListener: (Any) -> Unit
        ) {
            bindProduct(
                productView,
                consumable.productCode,
                consumable.product,
                consumable.quantity,
                consumable.maxQuantity,
                clickQuantityListener,
                clickDeleteListener,
                consumable
            )
        }

        /**
         * An empty maxQuantityOrder makes the current quantity the maximum, so that quantity stays
         * selectable; otherwise the string is parsed with toInt and used as the upper bound.
         */
        fun bindInstant(
            instant: ProductInstantExpressModel.ProductInstant,
            clickQuantityListener: (Int, Any) -> Unit,
            clickDeleteListener: (Any) -> Unit
        ) {
            bindProduct(
                productView,
                instant.productCode,
                instant.product,
                instant.quantity,
                if (instant.maxQuantityOrder.isNotEmpty()) instant.maxQuantityOrder.toInt() else instant.quantity,
                clickQuantityListener,
                clickDeleteListener,
                instant
            )
        }

    }

    class HeaderViewHolder(private val headerView: View) : RecyclerView.ViewHolder(headerView) {
        fun setCartSize(cartSize: String) {
            // The count is appended in parentheses after the localized title; for example, a list
            // of four entries shows the title followed by "(3)".
            headerView.findViewById<AppCompatTextView>(ViewIds.headerTitle).text =
                headerView.context.getString(R.string.virtualOffice_expressOrders_request_tableViewHeader_first) + "($cartSize)"
        }
    }

}
