/*
 * Request body for updating an express order. It carries the unique code, the instant and
 * consumable product lists, and an optional send date under "FxEnvio".
 */
package es.valrelor.portalonce.data.api.model.expressorder

import com.google.gson.annotations.SerializedName

data class ExpressOrderUpdateRequest(
    @SerializedName("CodUnico")
    var codUnico: String,
    @SerializedName("ListaInstan")
    val instanProductList: List<InstanProductRequest>,
    @SerializedName("ListaConsum")
    val consumProductList: List<ConsumProductRequest>,
    @SerializedName("FxEnvio")
    val sendDate: String? = null
)
