/*
 * Holds one certificate response as Gson reads it from JSON, one property per key, with the exact
 * key spelling given in each SerializedName annotation. Many amounts and dates are kept as text,
 * so nothing here parses or checks numbers. Errors can arrive in two places: the nested Error
 * object and the validateMessage object. Callers should check both before using the other fields.
 * The class adds no behaviour of its own beyond the data-class members and what it inherits from
 * DomainModel.
 */
package es.valrelor.portalonce.data.api.model.withholdingcertificate

import com.google.gson.annotations.SerializedName

import es.valrelor.portalonce.data.api.model.Error
import es.valrelor.portalonce.data.api.model.ValidateMessage
import es.valrelor.portalonce.domain.model.DomainModel

/**
 * Every constructor parameter has a null default, so Kotlin also generates a no-argument
 * constructor. Gson can build the object from it, and any key missing from the JSON stays null.
 * Key matching is case-sensitive, so "validateMessage" only binds with that lowercase spelling.
 * Properties typed Any? take whatever Gson makes of the JSON value: a String, a Double for any
 * number, a Boolean, a map or a list. Callers must check the type at runtime. The two lists allow
 * null elements, so JSON null entries are kept in place. The data-class equals, hashCode and copy
 * cover all these properties.
 */
data class CertificadoResponse(
    @SerializedName("Anio")
    val anio: String? = null,
    @SerializedName("ApellidosNombreRSPerceptor")
    val apellidosNombreRSPerceptor: String? = null,
    @SerializedName("COPersona")
    val cOPersona: String? = null,
    @SerializedName("CalidadFirma")
    val calidadFirma: String? = null,
    @SerializedName("CentroCertif")
    val centroCertif: String? = null,
    @SerializedName("ClaveAcceso")
    val claveAcceso: String? = null,
    @SerializedName("CodPostal")
    val codPostal: Any? = null,
    @SerializedName("CodigoUnico")
    val codigoUnico: Any? = null,
    @SerializedName("ComenPremios")
    val comenPremios: Any? = null,
    @SerializedName("ComunidadForal")
    val comunidadForal: String? = null,
    @SerializedName("ConcepEspTot")
    val concepEspTot: Any? = null,
    @SerializedName("CtaBanco")
    val ctaBanco: Any? = null,
    @SerializedName("Diputacion")
    val diputacion: String? = null,
    @SerializedName("Error")
    val error: Error? = null,
    @SerializedName("ErrorDatos")
    val errorDatos: Any? = null,
    @SerializedName("ExpideA")
    val expideA: String? = null,
    @SerializedName("ExpideEn")
    val expideEn: String? = null,
    @SerializedName("FAntiguedad")
    val fAntiguedad: Any? = null,
    @SerializedName("FechaPrese")
    val fechaPrese: String? = null,
    @SerializedName("Identificador")
    val identificador: String? = null,
    @SerializedName("ImpCotizSegSocial")
    val impCotizSegSocial: String? = null,
    @SerializedName("ImpDietasExentas")
    val impDietasExentas: String? = null,
    @SerializedName("ImpDinerInf")
    val impDinerInf: String? = null,
    @SerializedName("ImpDinerPremios")
    val impDinerPremios: String? = null,
    @SerializedName("ImpDinerProf")
    val impDinerProf: String? = null,
    @SerializedName("ImpDinerTot")
    val impDinerTot: String? = null,
    @SerializedName("ImpEspInf")
    val impEspInf: String? = null,
    @SerializedName("ImpIndemnExentas")
    val impIndemnExentas: String? = null,
    @SerializedName("ImpOtrosExentas")
    val impOtrosExentas: String? = null,
    @SerializedName("ImpReducArticulos")
    val impReducArticulos: String? = null,
    @SerializedName("InActivo")
    val inActivo: Any? = null,
    @SerializedName("IngrCuentaPremios")
    val ingrCuentaPremios: String? = null,
    @SerializedName("IngrEfecPremios")
    val ingrEfecPremios: String? = null,
    @SerializedName("IngrEfecTot")
    val ingrEfecTot: Any? = null,
    @SerializedName("IngrReperPremios")
    val ingrReperPremios: String? = null,
    @SerializedName("IngrReperTot")
    val ingrReperTot: Any? = null,
    @SerializedName("Moneda")
    val moneda: String? = null,
    @SerializedName("NIFPerceptor")
    val nIFPerceptor: String? = null,
    @SerializedName("NReintentos")
    val nReintentos: Int? = null,
    @SerializedName("NombreFirma")
    val nombreFirma: String? = null,
    @SerializedName("Orden")
    val orden: String? = null,
    @SerializedName("PDFIRPF")
    val pDFIRPF: String? = null,
    @SerializedName("Perfil")
    val perfil: Any? = null,
    @SerializedName("PorcDinerInf")
    val porcDinerInf: String? = null,
    @SerializedName("PorcEspInf")
    val porcEspInf: String? = null,
    @SerializedName("PreguntaPersonal")
    val preguntaPersonal: Any? = null,
    @SerializedName("Reintegros")
    val reintegros: List<Reintegro?>? = null,
    @SerializedName("RespuestaPersonal")
    val respuestaPersonal: Any? = null,
    @SerializedName("RetenDinerInf")
    val retenDinerInf: String? = null,
    @SerializedName("RetenDinerPremios")
    val retenDinerPremios: String? = null,
    @SerializedName("RetenDinerProf")
    val retenDinerProf: String? = null,
    @SerializedName("RetenDinerTot")
    val retenDinerTot: String? = null,
    @SerializedName("RetenEspInf")
    val retenEspInf: String? = null,
    @SerializedName("RetribDinerInf")
    val retribDinerInf: String? = null,
    @SerializedName("RetribEspInf")
    val retribEspInf: String? = null,
    @SerializedName("RetribEspecie")
    val retribEspecie: List<RetribEspecie?>? = null,
    @SerializedName("Tipo")
    val tipo: Tipo? = null,
    @SerializedName("TipoImpreso")
    val tipoImpreso: String? = null,
    @SerializedName("ValorContribPlanPension")
    val valorContribPlanPension: String? = null,
    @SerializedName("ValorEspPremios")
    val valorEspPremios: String? = null,
    @SerializedName("ValorEspTot")
    val valorEspTot: Any? = null,
    @SerializedName("Vendedor")
    val vendedor: Any? = null,
    @SerializedName("validateMessage")
    val validateMessage: ValidateMessage? = null
) : DomainModel()
