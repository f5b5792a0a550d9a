/*
 * Holds tax data parsed from JSON by Gson, which fills each property from the key named in its
 * SerializedName; values stay as raw strings, and dependent persons arrive as a nested
 * DependentPersonResponse list.
 */
package es.valrelor.portalonce.data.api.model.taxdata

import com.google.gson.annotations.SerializedName

import es.valrelor.portalonce.data.api.model.listDependentPerson.DependentPersonResponse

/**
 * Every parameter has a default, so a no-argument constructor exists: a missing key keeps "" or an
 * empty list, but an explicit JSON null still gives null.
 */
data class TaxDataInfoResponse(
    @SerializedName("FechaVigencia") val dataValidity: String? = "",
    @SerializedName("SituacionFamiliar") val taxFamily: String? = "",
    @SerializedName("NifConyugue") val taxNIF: String? = "",
    @SerializedName("GradoMinusvalia") val gradeDiscapacity: String? = "",
    @SerializedName("NecesidadAyuda") val taxHelp: String? = "",
    @SerializedName("CertificadoMinusvalia") val taxCertificateDisability: String? = "",
    @SerializedName("CertificadoNecesidadAyuda") val taxCertificateHelper: String? = "",
    @SerializedName("CertificadoMinusvaliaParental") val taxCertificateDisabilityParental: String? = "",
    @SerializedName("PensionCompensatoria") val taxPension: String? = "",
    @SerializedName("AnulidadesFavor") val taxAnnuity: String? = "",
    @SerializedName("MovilidadGeo") val taxGeograhical: String? = "",
    @SerializedName("ViviendaFinanciaAjena") val taxHouse: String? = "",
    @SerializedName("PersonasDependientes") val listDependentPersonResponse: List<DependentPersonResponse>? = ArrayList()

)
