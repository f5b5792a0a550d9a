/*
 * Gson parses a package record into header strings, an optional Error and lists of ListaResponse
 * entries. Every property is nullable with a null default, so keys missing from the JSON stay
 * null.
 */
package es.valrelor.portalonce.data.api.model.packagecontrol

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.Error

data class ListaPaquetesResponse (

    @SerializedName("CodCent")
    val codCent: String? = null,
    @SerializedName("CodPqt")
    val codPqt: String? = null,
    @SerializedName("Error")
    val error: Error? = null,
    @SerializedName("FechHor")
    val fechHor: String? = null,
    @SerializedName("ListaConsum")
    val listaConsum: List<ListaResponse>? = null,
    @SerializedName("ListaInstan")
    val listaInstan: List<ListaResponse>? = null,
    @SerializedName("ListaPasivo")
    val listaPasivo: List<ListaResponse>? = null,
    @SerializedName("ListaRetirada")
    val listaRetirada: ListaPaquetesResponse? = null,
    @SerializedName("ListaVtaElectr")
    val listaVtaElectr: ListaVtaElectrResponse? = null,
    @SerializedName("TipoPaquete")
    val tipoPaquete: Any? = null,
    @SerializedName("Importe")
    val totalSum: String? = null
)
