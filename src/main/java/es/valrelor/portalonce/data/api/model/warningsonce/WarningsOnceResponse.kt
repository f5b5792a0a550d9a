/*
 * Gson-parsed response that pairs a list of warnings with an error object.
 */
package es.valrelor.portalonce.data.api.model.warningsonce

import com.google.gson.annotations.SerializedName

import es.valrelor.portalonce.data.api.model.ErrorStringData

/**
 * The warnings list is nullable, but the error field is not.
 */
data class WarningsOnceResponse(
    @SerializedName("ListaAvisos")
    val warnings : List<WarningDataResponse>?,
    @SerializedName("Error")
    val error : ErrorStringData
)
