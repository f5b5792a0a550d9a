/*
 * Gson model for one dependent person. Every field is a nullable string, so dates, counts, degrees
 * and years arrive unparsed and callers must convert them.
 */
package es.valrelor.portalonce.data.api.model.listDependentPerson

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use. Keys
 * missing from the JSON keep their default, while an explicit JSON null still yields null.
 */
class DependentPersonResponse (
    @SerializedName("FechaVigencia") val dataValidity: String? = "",
    @SerializedName("Nif") val nIF: String? = "",
    @SerializedName("FechaNacimiento") val birthday: String? = "",
    @SerializedName("Nombre") val name: String? = "",
    @SerializedName("Apellido1") val middleName: String? ="",
    @SerializedName("Apellido2") val lastName: String? = "",
    @SerializedName("Pariente") val relationship: String? = "",
    @SerializedName("EnteroDescendiente") val fullDescendant: String? = "",
    @SerializedName("NroDescendientes") val numDescentands: String? = "",
    @SerializedName("GradoMinusvalia") val gradeDiscapacity: String? = "",
    @SerializedName("TipoMinusvalia") val typeDiscapacity: String? = "",
    @SerializedName("NecesidadAyuda") val dependentPersonHelp: String? = "",
    @SerializedName("AnioAdopcion") val adoptionYear: String? = ""

)
