/*
 * Wraps the consumable payload found under "DataConsumible" together with the "Error" block. Both
 * properties are declared non-null.
 */
package es.valrelor.portalonce.data.api.model.expressorder

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorMsgData

data class ConsumableProductResponse(
    @SerializedName("DataConsumible")
    val dataConsumableProduct: DataConsumableResponse,
    @SerializedName("Error")
    val error: ErrorMsgData
)
