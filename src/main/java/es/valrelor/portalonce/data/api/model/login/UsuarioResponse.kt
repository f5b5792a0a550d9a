/*
 * Maps the JSON user record, with capitalised keys, to nullable properties, nesting Error and
 * ValidateMessage objects.
 */
package es.valrelor.portalonce.data.api.model.login

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.Error
import es.valrelor.portalonce.data.api.model.ValidateMessage

/**
 * With no defaults, Gson builds it without calling the constructor, leaving properties of missing
 * keys null; ErrorDatos and InActivo are Any?, taking whatever JSON shape arrives.
 */
data class UsuarioResponse(
    @SerializedName("ClaveAcceso")
    val claveAcceso: String?,
    @SerializedName("CodigoUnico")
    val codigoUnico: String?,
    @SerializedName("Error")
    val error: Error?,
    @SerializedName("ErrorDatos")
    val errorDatos: Any?,
    @SerializedName("Identificador")
    val identificador: String?,
    @SerializedName("InActivo")
    val inActivo: Any?,
    @SerializedName("NReintentos")
    val nReintentos: Int?,
    @SerializedName("Perfil")
    val perfil: String?,
    @SerializedName("PreguntaPersonal")
    val preguntaPersonal: String?,
    @SerializedName("RespuestaPersonal")
    val respuestaPersonal: String?,
    @SerializedName("Vendedor")
    val vendedor: String?,
    @SerializedName("validateMessage")
    val validateMessage: ValidateMessage?,
    @SerializedName("NombreTarjetaChaleco")
    val nameCard: String?
)
