/*
 * Address and contact fields decoded by Gson from Spanish JSON keys; every property is a nullable
 * String that defaults to the empty string.
 */
package es.valrelor.portalonce.data.api.model.personaldata

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the class has a no-argument constructor: a JSON key that is
 * missing keeps its empty string, while an explicit JSON null gives null. The key Piso fills
 * portalPiso, and Portal fills door.
 */
data class AddressResponse(

    @SerializedName("CodigoTipoVia")
    val codeTypeStreet: String? = "",

    @SerializedName("TipoVia")
    val typeStreet: String? = "",

    @SerializedName("NombreVia")
    val street: String? = "",

    @SerializedName("Numero")
    val number: String? = "",

    @SerializedName("Piso")
    val portalPiso: String? = "",

    @SerializedName("Portal")
    val door: String? = "",

    @SerializedName("Escalera")
    val stair: String? = "",

    @SerializedName("CodigoPostal")
    val postalCode: String? = "",

    @SerializedName("Poblacion")
    val city: String? = "",

    @SerializedName("CodigoPoblacion")
    val codeCity: String? = "",

    @SerializedName("Provincia")
    val province: String? = "",

    @SerializedName("CodigoProvincia")
    val codeProvince: String? = "",

    @SerializedName("Telefono")
    val phone: String? = "",

    @SerializedName("EMail")
    val email: String? = ""
)
