/*
 * Holds just the entity name and office name, read from the "NombreEntidad" and "NombreOficina"
 * JSON keys.
 */
package es.valrelor.portalonce.data.api.model.bankdata

import com.google.gson.annotations.SerializedName

data class NameDataBankResponse (
        @SerializedName("NombreEntidad") val entityName: String,
        @SerializedName("NombreOficina") val officeName: String
)
