package es.valrelor.portalonce.presentation.expressorder.neworder

import es.valrelor.portalonce.presentation.expressorder.cart.CartExpressModel
import java.io.Serializable

/**
 * Serializable lets the order be passed as a single value. cart is var, so it can be
 * replaced after construction.
 */
data class ExpressOrderModel (
    val minAmount : Double,
    val maxAmount : Double,
    val date : String,
    val isNew : Boolean,
    var cart : CartExpressModel
): Serializable
