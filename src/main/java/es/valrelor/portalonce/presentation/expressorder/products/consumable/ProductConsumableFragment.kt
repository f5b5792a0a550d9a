/*
 * Shows the consumable products passed in through the fragment's arguments as a paged list, with a
 * header followed by six products per page, next and previous buttons, and a page label. The page
 * number lives in pageList. Setting it enables or disables the buttons and updates the label. The
 * click handlers then pass the same page to ProductConsumableAdapter and refresh the button
 * descriptions for screen readers. The recycler is set up again on every resume, reusing the
 * existing adapter if there is one, and quantity changes go to the host
 * ProductExpressOrderActivity.
 */
package es.valrelor.portalonce.presentation.expressorder.products.consumable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.recyclerview.widget.LinearLayoutManager
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.ProductConsumableExpressModel
import es.valrelor.portalonce.presentation.common.BaseFragment2
import es.valrelor.portalonce.presentation.expressorder.products.ProductExpressOrderActivity
import extensions.resetToFirstPosition
import extensions.requestAccessibilityFocus as sendAccessibilityFocus
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.properties.Delegates
import kotlinx.android.synthetic.main.activity_product_consumable_order_express.*

class ProductConsumableFragment : BaseFragment2() {

    @Inject
    lateinit var presenter: ProductConsumablePresenter

    // Filled from the arguments in onActivityCreated and replaceable through setProducts; it is
    // only read when an adapter already exists on resume.
    private var products: ArrayList<ProductConsumableExpressModel> = arrayListOf()

    // Changing the page refreshes the navigation buttons and the page label
    private var pageList: Int by Delegates.observable(0) { _, _, newPage ->
        buttonNextPage.isEnabled = newPage + 1 < maxPage
        buttonPreviousPage.isEnabled = newPage > 0
        updatePageLabel()
    }

    // The first item is the header; the remaining products are shown six per page
    private val maxPage by lazy { (ceil((getProducts().size - 1).toDouble() / 6).toInt()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_product_consumable_order_express, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // presenter is a lateinit injected field, so the injection in onViewReady must have run
        // before this call.
        presenter.attachView(this)
        // Assigning 0 fires the observer, which sets the button states and label from maxPage.
        // With 13 products maxPage is 3, so Next is enabled and the label reads 1/3.
        pageList = 0
        products = getProducts()
        buttonPreviousPage.isEnabled = false
        bindPageButtons()
        updateButtonDescriptions()
    }

    override fun onViewReady() {
        getAppComponent().injectProductConsumable(this)
    }

    override fun onResume() {
        super.onResume()
        setRecycler()
    }

    fun setProducts(products: ArrayList<ProductConsumableExpressModel>) {
        this.products = products
    }

    // Reads the list that newInstance stored under key_products, on every call.
    fun getProducts(): ArrayList<ProductConsumableExpressModel> = arguments?.getSerializable("key_products") as ArrayList<ProductConsumableExpressModel>

    private fun setRecycler() {
        rvProductConsumable.layoutManager = LinearLayoutManager(context)
        rvProductConsumable.resetToFirstPosition()

        // On a later resume the adapter is kept. Its list is swapped for products, and setPage
        // rebuilds the visible items from that list at the current page.
        if (rvProductConsumable.adapter != null) {
            (rvProductConsumable.adapter as ProductConsumableAdapter).consumables = products
            (rvProductConsumable.adapter as ProductConsumableAdapter).setPage(pageList)
            rvProductConsumable.adapter?.notifyDataSetChanged()
        } else {
            // The first adapter starts at page 0 with the list from the arguments. The cast means
            // the host activity must be a ProductExpressOrderActivity.
            rvProductConsumable.adapter = ProductConsumableAdapter(getProducts(), clickQuantityListener = { _, item ->
                (activity as ProductExpressOrderActivity).addProduct(item)
            })
        }
        // Selection events coming from the quantity spinners are not announced
        rvProductConsumable.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
                return if (event.className == "android.widget.Spinner" && event.eventType == AccessibilityEvent.TYPE_VIEW_SELECTED) {
                    false
                } else {
                    super.onRequestSendAccessibilityEvent(host, child, event)
                }
            }
        }
    }

    private fun updatePageLabel() {
        btnPageNum.text = "${pageList + 1}/${maxPage}"
        btnPageNum.contentDescription = getString(R.string.virtualOffice_expressOrders_consumables_actualPage, (pageList + 1), maxPage)
    }

    private fun updateButtonDescriptions() {
        buttonNextPage.contentDescription = getString(R.string.virtualOffice_expressOrders_consumables_nextPage, (pageList + 1), maxPage)
        buttonPreviousPage.contentDescription = getString(R.string.virtualOffice_expressOrders_consumables_previousPage, (pageList + 1), maxPage)
    }

    companion object {
        fun newInstance(products: ArrayList<ProductConsumableExpressModel>): ProductConsumableFragment =
            ProductConsumableFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("key_products", products)
                }
            }
    }

    private fun bindPageButtons() {
        buttonNextPage.setOnClickListener {
            // The observer updates the buttons first. Next is disabled on the last page, which
            // keeps the index passed to setPage inside the adapter's chunks.
            pageList += 1
            (rvProductConsumable.adapter as ProductConsumableAdapter).setPage(pageList)

            updateButtonDescriptions()
            // Focus returns to the pressed button so a screen reader announces its new
            // description.
            buttonNextPage.sendAccessibilityFocus()
        }
        buttonPreviousPage.setOnClickListener {
            // Previous is disabled on page 0, so the index never goes below zero.
            pageList -= 1
            (rvProductConsumable.adapter as ProductConsumableAdapter).setPage(pageList)

            updateButtonDescriptions()
            buttonPreviousPage.sendAccessibilityFocus()
        }
    }
}
