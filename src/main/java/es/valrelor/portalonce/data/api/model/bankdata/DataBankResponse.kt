/*
 * Holds one bank account record from a JSON response, and Gson maps each Spanish-named JSON key to
 * a Kotlin property through @SerializedName.
 */
package es.valrelor.portalonce.data.api.model.bankdata

import com.google.gson.annotations.SerializedName

/**
 * Alongside the full IBAN, it keeps the entity and office numbers and names, dc, the account
 * number and the payment method, all as strings.
 */
data class DataBankResponse (
        @SerializedName("IBAN") val iban: String,
        @SerializedName("NumEntidad") val entityNumber: String,
        @SerializedName("NombreEntidad") val entityName: String,
        @SerializedName("NumOficina") val officeNumber: String,
        @SerializedName("NombreOficina") val officeName: String,
        @SerializedName("DC") val dc: String,
        @SerializedName("Cuenta") val numberAccount: String,
        @SerializedName("FormaCobro") val methodPay: String
)
