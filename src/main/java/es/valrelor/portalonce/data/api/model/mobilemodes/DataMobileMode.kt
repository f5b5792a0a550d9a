/*
 * Gson reads one mobile modes entry into four required strings, each from the JSON key named in
 * its annotation.
 */
package es.valrelor.portalonce.data.api.model.mobilemodes

import com.google.gson.annotations.SerializedName

data class DataMobileMode(
    @SerializedName("TelfONCE")
    val telfOnce: String,
    @SerializedName("SimONCE")
    val simOnce: String,
    @SerializedName("TelfParticular")
    val telfParticular: String,
    @SerializedName("DesTelfParticular")
    val desTelfParticular: String
)
