/*
 * Holds the list of permission types read from the "ListaTipoSolicitud" key.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

data class PermissionTypeDataResponse(
    @SerializedName("ListaTipoSolicitud") val permissionList: List<PermissionList>?,
)
