/*
 * Shows one page of an express-order consumables list in a RecyclerView. The first element of
 * consumables stays at the top as a header. The rest are cut into pageSize chunks, and only the
 * chunk for the current page is shown. setPage changes the page, which rebuilds visibleItems and
 * refreshes the whole list. Each product row has a quantity spinner; the chosen value is written
 * back into the product and passed, with that product, to clickQuantityListener. View types are
 * layout ids, so getItemViewType and onCreateViewHolder must agree on them.
 */
package es.valrelor.portalonce.presentation.expressorder.products.consumable

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.ProductConsumableExpressModel
import kotlin.properties.Delegates
import kotlinx.android.synthetic.main.item_product_consumable_order_express.view.*

class ProductConsumableAdapter(
    var consumables: List<Any>,
    private var page: Int = 0,
    private val pageSize: Int = 6,
    private val clickQuantityListener: (position: Int, item: ProductConsumableExpressModel.ProductConsumable) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Index 0 of consumables is taken as the header and is always the first visible item; the
    // current page's products are appended after it.
    private var visibleItems = consumables.subList(0, 1).toMutableList()

    // Changing the page rebuilds the visible items: the header plus the products of that page
    private var pageList: Int by Delegates.observable(page) { _, _, _ ->
        visibleItems = consumables.subList(0, 1).toMutableList()
        populateVisibleItems()
        notifyDataSetChanged()
    }

    // Runs after pageList's delegate is set up, so populateVisibleItems can read the starting
    // page.
    init {
        populateVisibleItems()
    }

    // Products after the header are split into pageSize chunks; with 13 products plus header,
    // chunks are 6, 6, 1 and pageList 2 shows one item. With no products nothing is added; a page
    // index past the last chunk throws.
    private fun populateVisibleItems() {
        val chunks = consumables.subList(1, consumables.size).chunked(pageSize)
        if (chunks.isEmpty()) return
        visibleItems.addAll(
            chunks[pageList]
        )
    }

    // An observable delegate fires on every assignment, so passing the same page still rebuilds
    // from the current consumables. The fragment relies on this after it swaps the list.
    fun setPage(page: Int) {
        pageList = page
    }

    class ConsumableViewHolder(var consumableView: View) : RecyclerView.ViewHolder(consumableView) {

        fun bind(consumable: ProductConsumableExpressModel.ProductConsumable, clickQuantityListener: (position: Int, item: ProductConsumableExpressModel.ProductConsumable) -> Unit) {
            consumableView.clProductConsumable.visibility = View.VISIBLE
            consumableView.tvProductConsumable.text = consumable.productCode
            consumableView.tvDescriptionProductConsumable.text = consumable.product

            consumableView.spinnerQuantityConsumableExpressOrder.contentDescription = consumableView.context.getString(R.string.virtualOffice_expressOrders_selectedQuantity, consumable.quantity)

            // Entries run from 0 to maxQuantity, so a spinner position equals the quantity it
            // shows; maxQuantity 3 gives 0, 1, 2, 3.
            val adapter = ArrayAdapter(consumableView.context, R.layout.dropdown_select_quantity_express_order, (0..consumable.maxQuantity).toList())
            consumableView.spinnerQuantityConsumableExpressOrder?.adapter = adapter

            consumableView.spinnerQuantityConsumableExpressOrder?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    consumable.quantity = position
                    consumableView.spinnerQuantityConsumableExpressOrder.contentDescription = consumableView.context.getString(R.string.virtualOffice_expressOrders_selectedQuantity, consumable.quantity)
                    clickQuantityListener.invoke(position, consumable)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Implementation not necessary
                }
            }
            // The listener is attached first, so restoring the stored quantity here can also pass
            // through onItemSelected and the click listener.
            consumableView.spinnerQuantityConsumableExpressOrder?.setSelection(consumable.quantity)
        }
    }

    // Holds the header layout; nothing in it is set per item.
    class HeaderViewHolder(private var view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = visibleItems.size

    // Layout ids double as view types. Positions past the end get 0, which onCreateViewHolder
    // treats as a product row.
    override fun getItemViewType(position: Int): Int {
        return if (position < visibleItems.size) {
            when (visibleItems[position]) {
                is ProductConsumableExpressModel.ProductConsumableHeaderExpress -> {
                    R.layout.item_header_product_consumable_order_express
                }
                else -> {
                    R.layout.item_product_consumable_order_express
                }
            }
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < visibleItems.size) {
            // The header has nothing to bind; elements that are neither header nor product are
            // left unbound.
            when (visibleItems[position]) {
                is ProductConsumableExpressModel.ProductConsumableHeaderExpress -> {
                    (holder as HeaderViewHolder)
                }
                is ProductConsumableExpressModel.ProductConsumable -> {
                    (holder as ConsumableViewHolder).bind(
                        visibleItems[position] as ProductConsumableExpressModel.ProductConsumable,
                        clickQuantityListener
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.item_header_product_consumable_order_express) {
            HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_header_product_consumable_order_express, parent, false)
            )
        } else {
            ConsumableViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_product_consumable_order_express, parent, false)
            )
        }
    }
}
