/*
 * Holds an employee's personal data read from JSON, where each property takes its value from the
 * key named in its @SerializedName annotation rather than from its own name.
 */
package es.valrelor.portalonce.data.api.model.personaldata

import com.google.gson.annotations.SerializedName

/**
 * Every property except address is nullable, so readers must handle null before use; address nests
 * an AddressResponse under the DireccionEmpleado key, and nameCard alone has no default.
 */
data class PersonalDataResponse(
    @SerializedName("Nombre") val name: String? = "",
    @SerializedName("Apellido1") val middleName: String? = "",
    @SerializedName("Apellido2") val lastName: String? = "",
    @SerializedName("NIF") val nIF: String? = "",
    @SerializedName("NroAfiliacion") val noAfiliation: String? = "",
    @SerializedName("FechaNacimiento") val birthday: String? = "",
    @SerializedName("MunicipioNacim") val cityBirth: String? = "",
    @SerializedName("ProvinciaNacim") val provinceBirth: String? = "",
    @SerializedName("Nacionalidad") val nationality: String? = "",
    @SerializedName("PaisNacim") val countryBirth: String? = "",
    @SerializedName("Email") val email: String? = "",
    @SerializedName("Telefono") val phone: String? = "",
    @SerializedName("DireccionEmpleado") val address: AddressResponse,
    @SerializedName("NombreTarjetaChaleco") val nameCard: String?
)
