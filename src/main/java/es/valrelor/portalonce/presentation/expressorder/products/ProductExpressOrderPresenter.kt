/*
 * Loads the express-order product catalogue and keeps cart quantities on it for the view. On
 * attach it tracks the screen, then fetches instant products and, only if that succeeds,
 * consumable products, so the two requests run one after the other. Fetched items gather in two
 * fields that displayProducts splits into header-led lists for the view's pages. applyCart later
 * writes quantities from a cart into those same objects by productCode and asks the view to update
 * the pages it already built.
 */
package es.valrelor.portalonce.presentation.expressorder.products

import app.interactors.GetSettings
import app.interactors.SessionInteractor
import app.tracking.AppTracker as Tracker2
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ProductConsumableExpressModel
import es.valrelor.portalonce.domain.model.ProductConsumableListModel
import es.valrelor.portalonce.domain.model.ProductInstantExpressDataModel
import es.valrelor.portalonce.domain.model.ProductInstantExpressModel
import es.valrelor.portalonce.domain.model.ProductInstantListModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.expressorder.cart.CartExpressModel

class ProductExpressOrderPresenter(private val getInstantProductsInteractor: GetSettings,
                                   private val getConsumableProductsInteractor: SessionInteractor,
                                   private val tracking: Tracker2
) : BasePresenter<ProductExpressOrderView>() {

    /**
     * Filled by the instant fetch. applyCart changes its items in place, so the lists handed to
     * the view share these same objects.
     */
    private var instantProducts: MutableList<ProductInstantExpressModel> = mutableListOf()
    private var consumableProducts: ArrayList<ProductConsumableExpressModel> = arrayListOf()
    /**
     * Backs isGestionaEnabled; nothing here changes it, so it stays true.
     */
    private var enabled : Boolean = true

    override fun onViewAttached() {
        tracking.trackOrderProductsScreen()
        getInstantProducts()
    }


    private fun getConsumableProducts() {
        execute(getConsumableProductsInteractor, ::onSuccessGetConsumableProducts)
    }

    /**
     * The progress shown here is hidden only in the consumables callback or on an instant-products
     * error, so it covers both chained requests.
     */
    private fun getInstantProducts() {
        view.showProgress()
        execute(getInstantProductsInteractor, ::onSuccessGetInstantProducts)
    }

    private fun onSuccessGetConsumableProducts(domainModel: DomainModel) {
        view.hideProgress()
        val productModel = domainModel as ProductConsumableListModel
        // A null error makes this check false, so the item list is ignored and an empty message is
        // shown.
        if(productModel.error?.isIdErrorZero() == true){
            consumableProducts.addAll(productModel.productList)
            refreshProducts()
        }else{
            view.showMessage(productModel.error?.msgError ?: "")
        }
    }

    /**
     * Success leads straight into the consumables request instead of displaying, so the view gets
     * its first data only once both lists are loaded.
     */
    private fun onSuccessGetInstantProducts(domainModel: DomainModel) {
        val productModel = domainModel as ProductInstantListModel
        if(productModel.error?.isIdErrorZero() == true) {
            instantProducts.addAll(productModel.productList)
            getConsumableProducts()
        } else{
            view.hideProgress()
            view.showMessage(productModel.error?.msgError ?: "")
        }
    }

    private fun refreshProducts(){
        displayProducts(false)
    }

    /**
     * Builds three lists, each starting with a header item. Instant products are split by
     * isObligatorySell, and items that are not ProductInstant are dropped. For example, A (not
     * obligatory) and B (obligatory) give [header, A] and [header, B]. Consumables are copied
     * whole after their own header.
     */
    private fun displayProducts(isUpdate: Boolean){
        val instantNoObligProducts: MutableList<ProductInstantExpressModel> = mutableListOf()
        instantNoObligProducts.add(ProductInstantExpressModel.ProductHeaderExpress)
        instantNoObligProducts.addAll(
            instantProducts.filter { it is ProductInstantExpressModel.ProductInstant && !it.isObligatorySell })
        val instantObligProducts: MutableList<ProductInstantExpressModel> = mutableListOf()
        instantObligProducts.add(ProductInstantExpressModel.ProductHeaderExpress)
        instantObligProducts.addAll(
            instantProducts.filter { it is ProductInstantExpressModel.ProductInstant && it.isObligatorySell })

        val instantProductData = ProductInstantExpressDataModel(instantNoObligProducts, instantObligProducts)
        val consumablesProducts: ArrayList<ProductConsumableExpressModel> = arrayListOf()
        consumablesProducts.add(ProductConsumableExpressModel.ProductConsumableHeaderExpress)
        consumablesProducts.addAll(consumableProducts)
        // When isUpdate is true, the pages already built are updated; otherwise they are built.
        if (isUpdate)
            view.updateFragments(
                instantProductData,
                consumablesProducts)
       else view.onProductsLoaded(
            instantProductData,
            consumablesProducts)
    }

    private fun showProducts() {
        displayProducts(true)
    }

    /**
     * Each loaded product takes its quantity from the first cart item of the same kind with the
     * same productCode. Products that are not in the cart keep their current quantity. The casts
     * inside let hold because the match is only made when the loaded item is of that subtype.
     */
    fun applyCart(cartExpressModel: CartExpressModel, originCart: CartExpressModel? = null) {
        val cartInstantProducts = cartExpressModel.products.filterIsInstance<ProductInstantExpressModel.ProductInstant>()
        val cartConsumableProducts = cartExpressModel.products.filterIsInstance<ProductConsumableExpressModel.ProductConsumable>()
        instantProducts.forEach { instantProduct ->
            cartInstantProducts.firstOrNull { instantProduct is ProductInstantExpressModel.ProductInstant && it.productCode == instantProduct.productCode }?.let {
                (instantProduct as ProductInstantExpressModel.ProductInstant).quantity = it.quantity
            }
        }

        consumableProducts.forEach { consumableProduct ->
            cartConsumableProducts.firstOrNull { consumableProduct is ProductConsumableExpressModel.ProductConsumable && it.productCode == consumableProduct.productCode }?.let {
                (consumableProduct as ProductConsumableExpressModel.ProductConsumable).quantity = it.quantity
            }
        }

        // Products present in the origin cart get their quantity reset
        originCart?.let {
            // Runs after the copy from cartExpressModel and sets to zero each loaded product whose
            // productCode appears in originCart.
            val cartOldInstantProducts = originCart.products.filterIsInstance<ProductInstantExpressModel.ProductInstant>()
            val cartOldConsumableProducts = originCart.products.filterIsInstance<ProductConsumableExpressModel.ProductConsumable>()
            instantProducts.forEach { instantProduct ->
                cartOldInstantProducts.firstOrNull { instantProduct is ProductInstantExpressModel.ProductInstant && it.productCode == instantProduct.productCode }?.let {
                    (instantProduct as ProductInstantExpressModel.ProductInstant).quantity = 0
                }
            }
            consumableProducts.forEach { consumableProduct ->
                cartOldConsumableProducts.firstOrNull { consumableProduct is ProductConsumableExpressModel.ProductConsumable && it.productCode == consumableProduct.productCode }?.let {
                    (consumableProduct as ProductConsumableExpressModel.ProductConsumable).quantity = 0
                }
            }

        }

        // Takes the update path, so the view refreshes the pages it already has instead of loading
        // them anew.
        showProducts()
    }

    override fun isGestionaEnabled(): Boolean {
        return enabled
    }
}
