/*
 * Shows the instant products, grouped by name, in an expandable list that keeps only one group
 * open at a time. The map of groups arrives as a serialized argument, is read into instantProducts
 * in onActivityCreated, and is bound to the list in onResume, so it must be set before the first
 * resume. The first bind creates the adapter and the expand listener. Later binds refresh the same
 * adapter, which is how a map passed to updateProducts becomes visible. A quantity click hands the
 * product to the host activity, and spinner selection events are kept away from accessibility
 * services.
 */
package es.valrelor.portalonce.presentation.expressorder.products.instant

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.ProductInstantExpressModel
import es.valrelor.portalonce.presentation.common.BaseFragment2
import es.valrelor.portalonce.presentation.expressorder.products.ProductExpressOrderActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_product_instant_order_express.*
import productinstant.ExpressProductAdapter
import es.valrelor.portalonce.presentation.common.CommonPresenter

class ProductInstantFragment : BaseFragment2() {

    @Inject
    lateinit var presenter: CommonPresenter
    /**
     * Reading this before onActivityCreated or updateProducts has set it throws, because it is
     * lateinit.
     */
    lateinit var instantProducts: LinkedHashMap<String, List<ProductInstantExpressModel>>

    companion object {
        // The insertion order of the map's keys becomes the order of the groups in the list.
        fun newInstance(
            products: LinkedHashMap<String, List<ProductInstantExpressModel>>
        ): ProductInstantFragment {
            val fragment = ProductInstantFragment()
            val bundle = Bundle().apply {
                // This key must match the one read back in readProductsExtra.
                putSerializable("key_products", products)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Position of the group expanded last; -1 means none has been expanded yet.
     */
    private var selectedGroup = -1

    private fun setRecycler() {
        // A null adapter means this is the first bind, so the adapter and listener are created
        // only once. On later resumes the existing adapter is cast and refilled.
        val adapter = elv_instant.expandableListAdapter
        adapter?.let {
            (it as ExpressProductAdapter).setGroups(ArrayList(instantProducts.keys))
            it.setProducts(instantProducts)
            it.notifyDataSetChanged()
        } ?: run {
            elv_instant.setAdapter(
                ExpressProductAdapter(
                    ArrayList(instantProducts.keys),
                    instantProducts,
                    ::clickQuantity,
                    ::clickRegisterProduct
                )
            )
            // The listener is attached only when the adapter is created, so repeated resumes do
            // not stack listeners.
            elv_instant.setOnGroupExpandListener {
                collapsePreviousGroup(it)
            }
        }
        elv_instant.setAccessibilityDelegate(SpinnerAccessibilityDelegate())
    }

    /**
     * The quantity is not used here. The host must be a ProductExpressOrderActivity, or the cast
     * throws.
     */
    private fun clickQuantity(quantity: Int, product: ProductInstantExpressModel.ProductInstant) {
        (activity as ProductExpressOrderActivity).addProduct(product)
    }

    private fun clickRegisterProduct(msg: String) {
        Log.d("ExpressOrder registrar", msg)
    }

    private class SpinnerAccessibilityDelegate : View.AccessibilityDelegate() {
        override fun onRequestSendAccessibilityEvent(
            host: ViewGroup,
            child: View,
            event: AccessibilityEvent
        ): Boolean {
            // Returning false stops a spinner's TYPE_VIEW_SELECTED event from being sent on. All
            // other events take the default path.
            return if (event.className == "android.widget.Spinner" && event.eventType == AccessibilityEvent.TYPE_VIEW_SELECTED) {
                // Ignorar los eventos de selección de spinner
                false
            } else {
                super.onRequestSendAccessibilityEvent(host, child, event)
            }
        }
    }

    /**
     * For example, with group 0 open, expanding group 2 collapses 0 and stores 2. Expanding the
     * stored group again changes nothing.
     */
    private fun collapsePreviousGroup(it: Int) {
        if (it != selectedGroup) {
            elv_instant.collapseGroup(selectedGroup)
            selectedGroup = it
        }
    }

    override fun onViewReady() {
        // Fills presenter, which onActivityCreated uses through attachView.
        getAppComponent().injectProductInstant(this)
    }

    fun readProductsExtra(): LinkedHashMap<String, List<ProductInstantExpressModel>> {
        // Missing arguments or a missing key yields null, and casting null to this non-null type
        // throws.
        return arguments?.getSerializable("key_products") as LinkedHashMap<String, List<ProductInstantExpressModel>>
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.attachView(this)
        instantProducts = readProductsExtra()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.activity_product_instant_order_express,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Rebinding on every resume picks up any map given to updateProducts while the fragment
        // was paused.
        setRecycler()
    }

    /**
     * Only replaces the map. The list shows it the next time setRecycler runs in onResume.
     */
    fun updateProducts(products: LinkedHashMap<String, List<ProductInstantExpressModel>>) {
        instantProducts = products
    }
}
