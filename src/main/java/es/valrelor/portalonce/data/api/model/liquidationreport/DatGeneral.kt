/*
 * Gson model holding two string fields read from same-named JSON keys.
 */
package es.valrelor.portalonce.data.api.model.liquidationreport

import com.google.gson.annotations.SerializedName

data class DatGeneral(
    @SerializedName("fxLiq")
    val fxLiq: String,
    @SerializedName("impLiq")
    val impLiq: String
)
