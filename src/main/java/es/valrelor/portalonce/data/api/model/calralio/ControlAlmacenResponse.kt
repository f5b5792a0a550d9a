/*
 * One warehouse control entry per product, with its book total kept as text and two lists: book
 * counts grouped by state, and individually tracked books.
 */
package es.valrelor.portalonce.data.api.model.calralio

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because an explicit JSON null replaces the empty default.
 */
data class ControlAlmacenResponse(
    @SerializedName("Descripcion")
    val descripcion: String? = "",
    @SerializedName("CodProducto")
    val codProducto: String? = "",
    @SerializedName("TotalLibros")
    val totalLibros: String? = "",
    @SerializedName("LibrosGlobal")
    val librosGlobal: List<LibrosGlobalResponse>? = arrayListOf(),
    @SerializedName("LibrosIndividual")
    val librosIndividual: List<LibrosIndividualResponse>? = arrayListOf(),
)
