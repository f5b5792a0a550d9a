/*
 * Wrapper for the ListaDocumento object, null when that key is absent.
 */
package es.valrelor.portalonce.data.api.model.otherdocuments

import com.google.gson.annotations.SerializedName

data class DocumentDataListResponse (
    @SerializedName("ListaDocumento")
    val docList: DocumentDataResponse?
)
