/*
 * Gson model holding the card's two codes, read from Cod_DEC and Cod_HEX.
 */
package es.valrelor.portalonce.data.api.model.oncecard

import com.google.gson.annotations.SerializedName

data class Data (
    @SerializedName("Cod_DEC") val codDec: String,
    @SerializedName("Cod_HEX") val codHex: String,
)
