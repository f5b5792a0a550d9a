/*
 * Top of the documents reply: documents are reached through docData, then docList, then documents,
 * and each level may be null.
 */
package es.valrelor.portalonce.data.api.model.otherdocuments

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.Error

data class OtherDocumentsResponse (
    @SerializedName("DataDocumento")
    val docData: DocumentDataListResponse?,
    @SerializedName("Error")
    val error: Error?,
    @SerializedName("Texto")
    val text: String?
)
