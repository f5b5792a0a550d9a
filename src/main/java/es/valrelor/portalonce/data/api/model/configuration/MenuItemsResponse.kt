/*
 * Gson builds a recursive menu tree whose items have no link.
 */
package es.valrelor.portalonce.data.api.model.configuration

import com.google.gson.annotations.SerializedName

data class MenuItemsResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("options") val options: List<MenuItemsResponse>?
)
