/*
 * Wraps the optional express order read from "PedidoExpres", which defaults to null.
 */
package es.valrelor.portalonce.data.api.model.expressorder

import com.google.gson.annotations.SerializedName

data class DataOrderResponse(
    @SerializedName("PedidoExpres")
    val orderInfo: OrderInfoExpressResponse? = null
)
