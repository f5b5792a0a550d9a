/*
 * One permission type from the type list: its code, description, an Error and its nested
 * SubtypesList entries, all nullable.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.Error

data class PermissionList(
    @SerializedName("CodTipoPermiso") val permissionTypeCode: String?,
    @SerializedName("DesTipoPermiso") val permissionTypeDescription: String?,
    @SerializedName("Error") val error: Error?,
    @SerializedName("ListaSubtipos") val subtypesList: List<SubtypesList>?,
)
