/*
 * Gson wrapper holding only a nullable ListaPasivo list of ListaResponse entries.
 */
package es.valrelor.portalonce.data.api.model.packagecontrol

import com.google.gson.annotations.SerializedName

data class ListaVtaElectrResponse (
    @SerializedName("ListaPasivo")
    val listaPasivo: List<ListaResponse>? = null
)
