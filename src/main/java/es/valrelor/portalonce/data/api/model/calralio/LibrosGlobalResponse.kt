/*
 * One count of books that share a state: numLibros books in estado.
 */
package es.valrelor.portalonce.data.api.model.calralio

import com.google.gson.annotations.SerializedName

data class LibrosGlobalResponse(
    @SerializedName("NumLibros")
    val numLibros: Int? = 0,
    @SerializedName("Estado")
    val estado: String? = "",
)
