/*
 * Models one personal-data record read from JSON: postal address parts, identity and birth
 * details, email and phone, a card name, and the code, type, date and status of the request it
 * belongs to. Gson fills each property from the key named in its SerializedName annotation.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String, dates and numbers included, so callers must convert and
 * null-check them. Each one except nameCard defaults to empty, so direct construction must always
 * pass nameCard. middleName reads Apellido1 and lastName reads Apellido2.
 */
class ModifyPersonalDataItemResponse (
    @SerializedName("TipoVia")
    val typeStreet: String? = "",
    @SerializedName("NombreVia")
    val nameStreet: String? = "",
    @SerializedName("Numero")
    val number: String? = "",
    @SerializedName("Portal")
    val portal: String? = "",
    @SerializedName("Piso")
    val floor: String? = "",
    @SerializedName("Escalera")
    val stair: String? = "",
    @SerializedName("CodigoPostal")
    val postalCode: String? = "",
    @SerializedName("Provincia")
    val province: String? = "",
    @SerializedName("Poblacion")
    val city: String? = "",
    @SerializedName("Observaciones")
    val observations: String? = "",
    @SerializedName("Nombre")
    val name: String? = "",
    @SerializedName("Apellido1")
    val middleName: String? = "",
    @SerializedName("Apellido2")
    val lastName: String? = "",
    @SerializedName("NIF")
    val nif: String? = "",
    @SerializedName("NumAfiliacion")
    val noAfiliation: String? = "",
    @SerializedName("FechaNacimiento")
    val birthday: String?  = "",
    @SerializedName("MunicipioNacimiento")
    val cityBirth: String? = "",
    @SerializedName("ProvinciaNacimiento")
    val provinceBirth: String? = "",
    @SerializedName("Nacionalidad")
    val nationality: String? = "",
    @SerializedName("Email")
    val email: String? = "",
    @SerializedName("Telefono")
    val phone: String? = "",
    @SerializedName("NombreTarjetaChaleco")
    val nameCard: String? ,
    @SerializedName("CodSolicitud")
    val codeQuery: String? = "",
    @SerializedName("TipoSolicitud")
    val typeQuery: String? = "",
    @SerializedName("FechaSolicitud")
    val dateQuery: String? = "",
    @SerializedName("EstadoSolicitud")
    val statusQuery: String? = ""
)
