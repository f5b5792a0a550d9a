/*
 * Gson wrapper that maps the ListaAsuntosPropios array to a list of particular-matter entries.
 */
package es.valrelor.portalonce.data.api.model.cancelparticularmatter

import com.google.gson.annotations.SerializedName

data class ParticularMattersResponse(
    @SerializedName("ListaAsuntosPropios")
    val particularMatterList: List<ParticularMattersItemResponse>
)
