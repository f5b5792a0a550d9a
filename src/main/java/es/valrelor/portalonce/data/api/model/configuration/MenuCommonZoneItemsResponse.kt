/*
 * Gson builds a menu tree for the common zone, where any item may hold an optional link.
 */
package es.valrelor.portalonce.data.api.model.configuration

import com.google.gson.annotations.SerializedName

data class MenuCommonZoneItemsResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String?,
    @SerializedName("options") val options: List<MenuCommonZoneItemsResponse>?
)
