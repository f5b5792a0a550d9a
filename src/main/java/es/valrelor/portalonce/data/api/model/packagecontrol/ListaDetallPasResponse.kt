/*
 * Gson maps three JSON keys into nullable strings, each left null when the key is absent;
 * ListaResponse nests these as ListaDetallPas entries.
 */
package es.valrelor.portalonce.data.api.model.packagecontrol

import com.google.gson.annotations.SerializedName

data class ListaDetallPasResponse (

    @SerializedName("CantidadSerie")
    val cantidadSerie: String? = null,
    @SerializedName("Numero")
    val numero: String? = null,
    @SerializedName("Series")
    val series: String? = null
)
