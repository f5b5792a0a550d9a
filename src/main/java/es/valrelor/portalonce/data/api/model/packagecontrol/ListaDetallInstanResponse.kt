/*
 * Gson maps the JSON key NumeroLibro into a nullable string.
 */
package es.valrelor.portalonce.data.api.model.packagecontrol

import com.google.gson.annotations.SerializedName

data class ListaDetallInstanResponse (
    @SerializedName("NumeroLibro")
    val numeroLibro: String? = null
)
