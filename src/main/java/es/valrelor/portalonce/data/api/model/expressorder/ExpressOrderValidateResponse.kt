/*
 * Gson model for an express order validation reply, pairing the "DataPedido" order data with the
 * "Error" block.
 */
package es.valrelor.portalonce.data.api.model.expressorder

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorMsgData

data class ExpressOrderValidateResponse(
    @SerializedName("DataPedido")
    val dataOrder: DataOrderResponse,
    @SerializedName("Error")
    val error: ErrorMsgData
)
