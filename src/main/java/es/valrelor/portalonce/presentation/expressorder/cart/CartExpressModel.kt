/*
 * Keeps the express-order cart as one mixed list of instant and consumable products, and is
 * Serializable so it can travel inside the order model passed between screens. Both methods find
 * an entry by its class and productCode, and change the products list in place. Entries of any
 * other type are ignored when matching.
 */
package es.valrelor.portalonce.presentation.expressorder.cart

import es.valrelor.portalonce.domain.model.ProductConsumableExpressModel
import es.valrelor.portalonce.domain.model.ProductInstantExpressModel
import java.io.Serializable

data class CartExpressModel(
    val products: ArrayList<Any> = arrayListOf()
) : Serializable {

    fun removeProduct(product: Any) {
        // Only the first entry of the same class with the same productCode is removed. A product
        // of another class, or one with no match, leaves the list unchanged.
        when (product) {
            is ProductInstantExpressModel.ProductInstant -> {
                products.firstOrNull {
                    it is ProductInstantExpressModel.ProductInstant && it.productCode == product.productCode
                }?.let {
                    products.remove(it)
                }
            }
            is ProductConsumableExpressModel.ProductConsumable -> {
                products.firstOrNull {
                    it is ProductConsumableExpressModel.ProductConsumable && it.productCode == product.productCode
                }?.let {
                    products.remove(it)
                }
            }
        }
    }

    /**
     * Finds the stored entry, then lets the passed product's own quantity decide what happens.
     * Example: the cart holds code A at 2. Passing A with quantity 2 and quantity argument 5 sets
     * the stored quantity to 5. Passing A with quantity 0 removes it. A code not in the cart,
     * passed with quantity 3, is appended as that same instance.
     */
    fun updateProduct(product: Any, quantity: Int? = null) {
        when (product) {
            is ProductInstantExpressModel.ProductInstant -> {
                val productFound =
                    products.firstOrNull {
                        it is ProductInstantExpressModel.ProductInstant && it.productCode == product.productCode
                    }

                productFound?.let {
                    if (product.quantity > 0) {
                        // When given, the quantity argument replaces the passed product's quantity
                        // as the new value.
                        quantity?.let {
                            (productFound as ProductInstantExpressModel.ProductInstant).quantity =
                                quantity
                        }
                                ?: run {
                                    (productFound as ProductInstantExpressModel.ProductInstant).quantity =
                                        product.quantity
                                }
                    } else {
                        products.remove(productFound)
                    }
                }
                        ?: run {
                            // An unmatched product is added only when its quantity is above zero,
                            // so a zero or negative quantity never creates an entry.
                            if (product.quantity > 0) {
                                products.add(product)
                            }
                        }
            }
            is ProductConsumableExpressModel.ProductConsumable -> {
                val productFound =
                    products.firstOrNull {
                        it is ProductConsumableExpressModel.ProductConsumable && it.productCode == product.productCode
                    }

                productFound?.let {
                    if (product.quantity > 0) {
                        quantity?.let {
                            (productFound as ProductConsumableExpressModel.ProductConsumable).quantity =
                                quantity
                        }
                                ?: run {
                                    (productFound as ProductConsumableExpressModel.ProductConsumable).quantity =
                                        product.quantity
                                }
                    } else {
                        products.remove(productFound)
                    }
                }
                        ?: run {
                            if (product.quantity > 0) {
                                products.add(product)
                            }
                        }
            }
        }
    }
}
