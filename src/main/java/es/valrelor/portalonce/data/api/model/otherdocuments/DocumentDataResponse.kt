/*
 * Groups the CodigoUnico code with the lDocumentos entries; either may be null.
 */
package es.valrelor.portalonce.data.api.model.otherdocuments

import com.google.gson.annotations.SerializedName

data class DocumentDataResponse (
    @SerializedName("CodigoUnico")
    val uniqueCode: String?,
    @SerializedName("lDocumentos")
    val documents: List<DocumentResponse>?
)
