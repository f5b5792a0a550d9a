/*
 * Gson-mapped envelope for an express order query, carrying order limits, dates and times as
 * strings, an optional error object and two row lists typed by the instant and consumable row
 * classes.
 */
package es.valrelor.portalonce.data.api.model.expressorder

import com.google.gson.annotations.SerializedName

import es.valrelor.portalonce.data.api.model.ErrorMsgData

data class OrderInfoExpressResponse (
    @SerializedName("CodUnico")
    val codUnico: String? = null,
    @SerializedName("ImpMinimoPedido")
    val importMin: String? = null,
    @SerializedName("ImpMaximoPedido")
    val importMax: String? = null,
    @SerializedName("FxEnvio")
    val dateOrder: String? = null,
    @SerializedName("FxSolic")
    val dateReq: String? = null,
    @SerializedName("HoSolic")
    val timeOrder: String? = null,
    @SerializedName("PedidoEnCurso")
    val currentOrder: Boolean = false,
    @SerializedName("Error")
    val error: ErrorMsgData? = null,
    @SerializedName("ListaInstan")
    val instantList: List<ListInstantOrderResponse>?,
    @SerializedName("ListaConsum")
    val consumableList: List<ListConsumableOrderResponse>?
)
