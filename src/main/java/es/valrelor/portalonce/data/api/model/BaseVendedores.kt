/*
 * Gson-mapped response record whose fields bind by the JSON keys named in @SerializedName, where
 * validateMessage is the only lower-case key. Every field is nullable with a null default, so a
 * key missing from the payload leaves its field null instead of failing.
 */
package es.valrelor.portalonce.data.api.model

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.domain.model.DomainModel

/**
 * Fields typed Any? take whatever Gson builds for that JSON value, such as a String, a Double for
 * a number or a map for an object. Errors arrive through the nested Error and ValidateMessage
 * objects.
 */
data class BaseVendedores (

    @SerializedName("ErrorDatos")
    val errorDatos: Any? = null,

    @SerializedName("InActivo")
    val inActivo: Any? = null,

    @SerializedName("MesAnio")
    val mesAnio: String? = null,

    @SerializedName("Perfil")
    val perfil: Any? = null,

    @SerializedName("validateMessage")
    val validateMessage: ValidateMessage? = null,

    @SerializedName("Vendedor")
    val vendedor: Any? = null,

    @SerializedName("FAntiguedad")
    val fAntiguedad: Any? = null,

    @SerializedName("Error")
    val error: Error? = null,

    @SerializedName("TipoCalculo")
    val tipoCalculo: String? = null,

    @SerializedName("CodVendedor")
    val codVendedor: String? = null,

    @SerializedName("Centro")
    val centro: String? = null,

    @SerializedName("NReintentos")
    val nReintentos: Int? = null,

    @SerializedName("CodPostal")
    val codPostal: Any? = null,

    @SerializedName("CodigoUnico")
    val codigoUnico: Any? = null,

    @SerializedName("ClaveAcceso")
    val claveAcceso: Any? = null,

    @SerializedName("PreguntaPersonal")
    val preguntaPersonal: Any? = null,

    @SerializedName("Identificador")
    val identificador: Any? = null,

    @SerializedName("RespuestaPersonal")
    val respuestaPersonal: Any? = null,

    @SerializedName("CtaBanco")
    val ctaBanco: Any? = null
) : DomainModel()
