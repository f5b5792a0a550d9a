/*
 * Gson maps one warning's JSON fields onto this immutable data class.
 */
package es.valrelor.portalonce.data.api.model.warningsonce

import com.google.gson.annotations.SerializedName

/**
 * Only the description is nullable; the other three fields are declared non-null.
 */
data class WarningDataResponse(
    @SerializedName("TipoAviso")
    val typeWarning : String,
    @SerializedName("Nombre")
    val nameWarning : String,
    @SerializedName("Descripcion")
    val descriptionWarning : String?,
    @SerializedName("IdSection")
    val idSection : Int
)
