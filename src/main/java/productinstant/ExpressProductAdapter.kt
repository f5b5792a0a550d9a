/*
 * Feeds an ExpandableListView from a list of labels and a LinkedHashMap keyed by those labels; a
 * label with no map entry has no children. Child rows come in two view types: header layouts,
 * returned without any binding, and product rows with a quantity spinner. Each spinner choice
 * updates the ProductInstant object itself and then calls clickQuantityListener and
 * registerListener, so the caller can read quantities back from the same model objects it passed
 * in.
 */
package productinstant

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.ProductInstantExpressModel
import kotlinx.android.synthetic.main.item_product_consumable_order_express.view.*

/**
 * One group per section label; each group's children are that section's rows, a header first and
 * then the instant products. The quantity chosen is written into the product before the listeners
 * hear of it.
 */
class ExpressProductAdapter(
    private var groups: ArrayList<String>,
    private var products: LinkedHashMap<String, List<ProductInstantExpressModel>>,
    private val clickQuantityListener: (quantity: Int, item: ProductInstantExpressModel.ProductInstant) -> Unit,
    private val registerListener: (msg: String) -> Unit
) : BaseExpandableListAdapter() {

    // Only swaps the reference; the list shows the new groups once the caller notifies the adapter
    // of the change.
    fun setGroups(groups: ArrayList<String>) {
        this.groups = groups
    }

    fun setProducts(products: LinkedHashMap<String, List<ProductInstantExpressModel>>) {
        this.products = products
    }

    override fun getGroupCount(): Int = groups.size

    // A label missing from the map counts as zero children instead of failing.
    override fun getChildrenCount(groupPosition: Int): Int = products[groups[groupPosition]]?.size ?: 0

    override fun getGroup(groupPosition: Int): Any = groups[groupPosition]

    // Requires the label to be a map key. getChildrenCount keeps the list from asking for children
    // of a label that has no entry.
    override fun getChild(groupPosition: Int, childPosition: Int): ProductInstantExpressModel =
        products[groups[groupPosition]]!![childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    // Ids are plain positions, so they are not stable across data changes.
    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = false

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_expandable_list_item_1, parent, false)
        view.findViewById<TextView>(android.R.id.text1).text = groups[groupPosition]
        return view
    }

    override fun getChildTypeCount(): Int = 2

    // Type 1 is a product and type 0 a header. With two types the list only recycles a convertView
    // of the same kind, which is why getChildView can reuse it without checking its layout.
    override fun getChildType(groupPosition: Int, childPosition: Int): Int =
        if (getChild(groupPosition, childPosition) is ProductInstantExpressModel.ProductInstant) 1 else 0

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val item = getChild(groupPosition, childPosition)
        if (item !is ProductInstantExpressModel.ProductInstant) {
            return convertView ?: LayoutInflater.from(parent.context)
                .inflate(R.layout.item_header_product_consumable_order_express, parent, false)
        }
        val view = convertView ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.item_product_consumable_order_express, parent, false)
        bind(view, item)
        return view
    }

    private fun bind(view: View, product: ProductInstantExpressModel.ProductInstant) {
        view.tvProductConsumable.text = product.productCode
        view.tvDescriptionProductConsumable.text = product.product
        view.spinnerQuantityConsumableExpressOrder.contentDescription =
            view.context.getString(R.string.virtualOffice_expressOrders_selectedQuantity, product.quantity)

        // Choices run from 0 to the maximum order quantity, so a position equals its quantity.
        val maxQuantity = product.maxQuantityOrder.toIntOrNull() ?: 0
        // For example, maxQuantityOrder "5" gives the choices 0 to 5, six items; a text that is
        // not a number gives the single choice 0.
        view.spinnerQuantityConsumableExpressOrder.adapter =
            ArrayAdapter(view.context, R.layout.dropdown_select_quantity_express_order, (0..maxQuantity).toList())
        view.spinnerQuantityConsumableExpressOrder.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selected: View?, position: Int, id: Long) {
                // The position stands for the quantity. For example, position 3 stores 3 in the
                // product and registers productCode followed by ": 3".
                product.quantity = position
                view.spinnerQuantityConsumableExpressOrder.contentDescription =
                    view.context.getString(R.string.virtualOffice_expressOrders_selectedQuantity, product.quantity)
                clickQuantityListener.invoke(position, product)
                registerListener.invoke("${product.productCode}: $position")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Implementation not necessary
            }
        }
        // Runs after the listener is attached, so the spinner can report the stored quantity back
        // through it. A stored 8 with a maximum of 5 selects 5, which keeps the position inside
        // the choices.
        view.spinnerQuantityConsumableExpressOrder.setSelection(product.quantity.coerceAtMost(maxQuantity))
    }
}
