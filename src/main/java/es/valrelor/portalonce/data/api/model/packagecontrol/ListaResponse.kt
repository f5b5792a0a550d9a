/*
 * Gson parses one product line into nullable strings plus two nested detail lists. Several package
 * lists share this class, so the alternate keys let it accept differently spelled payloads.
 */
package es.valrelor.portalonce.data.api.model.packagecontrol

import com.google.gson.annotations.SerializedName

data class ListaResponse (

    @SerializedName("CodProducto", alternate = ["CodProduct"])
    val codProducto: String? = null,
    @SerializedName("DescripProducto", alternate = ["DescripProduct"])
    val descripProducto: String? = null,
    @SerializedName("Cantidad", alternate = ["cantidad"])
    val cantidad: String? = null,
    @SerializedName("Fecha")
    val fecha: String? = null,
    @SerializedName("vtaElectronica")
    val vtaElectronica: String? = null,
    @SerializedName("RetirExtra")
    val retirExtra: String? = null,
    @SerializedName("ListaDetallPas")
    val listaDetallPas: List<ListaDetallPasResponse>? = null,
    @SerializedName("ListaDetallInstan")
    val listaDetallInstan: List<ListaDetallInstanResponse>? = null
)
