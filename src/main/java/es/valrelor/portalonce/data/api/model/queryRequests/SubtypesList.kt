/*
 * Describes one permit subtype read by Gson: its code, short and long descriptions, and an
 * optional nested category list, any of which may be null.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

data class SubtypesList(
    @SerializedName("CodSubTipoPermiso")
    val permissionSubtypeCode: String?,
    @SerializedName("DesSubTipoPermiso")
    val permissionSubtypeDescription: String?,
    @SerializedName("DesLargaTipoPermiso")
    val permissionSubtypeLongDescription: String?,
    @SerializedName("ListaCategoria")
    val categoryList: List<CategoryList>?
)
