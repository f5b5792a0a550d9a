/*
 * Gson maps the app's remote configuration JSON onto this class: forced update data, per-screen
 * maintenance windows, platform news, and the seller and non-seller menus. The common-zone menu
 * and the warning are nullable because they may be absent.
 */
package es.valrelor.portalonce.data.api.model.configuration

import com.google.gson.annotations.SerializedName

data class ConfigurationResponse (
    @SerializedName("forceUpdate") val forceUpdate : ForceUpdateResponse,
    @SerializedName("maintenance") val maintenance : List<ScreenMaintenanceResponse>,
    @SerializedName("newsAndroid") val newsAndroid: String,
    @SerializedName("newsIOS") val newsIOS: String,
    @SerializedName("menu-seller") val menuSeller: List<MenuItemsResponse>,
    @SerializedName("menu-no-seller") val menuNoSeller: List<MenuItemsResponse>,
    @SerializedName("menu-commonzone") val menuCommonZone: List<MenuCommonZoneItemsResponse>?,
    @SerializedName("warning") val warning: WarningMaintenanceResponse?
)
