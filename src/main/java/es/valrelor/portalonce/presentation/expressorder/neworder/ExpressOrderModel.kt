package es.valrelor.portalonce.presentation.expressorder.neworder

import es.valrelor.portalonce.presentation.expressorder.cart.CartExpressModel
import java.io.Serializable

/**
 * Serializable lets the order be passed as a single value. cartProducts is var, so it can be
 * replaced after construction.
 */
data class ExpressOrderModel (
    val importMin : Double,
    val importMax : Double,
    val dateOrder : String,
    val isNewOrder : Boolean,
    var cartProducts : CartExpressModel
): Serializable
