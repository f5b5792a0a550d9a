/*
 * Update reply that reads only a nullable ErrorMsgData from the "Error" key.
 */
package es.valrelor.portalonce.data.api.model.expressorder

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorMsgData

data class ExpressOrderUpdateResponse(
    @SerializedName("Error")
    val error: ErrorMsgData?
)
