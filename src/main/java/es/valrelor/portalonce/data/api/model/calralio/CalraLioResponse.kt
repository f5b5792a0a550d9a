/*
 * Gson maps the JSON reply onto this: one seller code plus its list of warehouse control entries.
 */
package es.valrelor.portalonce.data.api.model.calralio

import com.google.gson.annotations.SerializedName

data class CalraLioResponse(
    @SerializedName("CodVendedor")
    val codVendedor: String? = "",
    @SerializedName("ControlAlmacen")
    val controlAlmacen: List<ControlAlmacenResponse>? = arrayListOf(),
)
