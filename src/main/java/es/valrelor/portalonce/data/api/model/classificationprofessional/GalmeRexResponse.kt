/*
 * Gson envelope for the category lookup: Data may be null, while Error is typed as non-null.
 */
package es.valrelor.portalonce.data.api.model.classificationprofessional

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorMsgData

data class GalmeRexResponse (
    @SerializedName("Data")
    val data:GalmeRexDataResponse?,
    @SerializedName("Error")
    val error: ErrorMsgData
)
