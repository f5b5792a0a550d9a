/*
 * Gson model of one document entry, with every field nullable.
 */
package es.valrelor.portalonce.data.api.model.otherdocuments

import com.google.gson.annotations.SerializedName

data class DocumentResponse (
    @SerializedName("Descripcion")
    val description: String?,
    @SerializedName("Fichero")
    val title: String?,
    @SerializedName("DocPdf")
    val docPdf: String?
)
