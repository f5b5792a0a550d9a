/*
 * Holds one domain-layer record as an immutable data class in which every property is nullable and
 * has a default, so an instance can be built from any subset of values, including none. It uses
 * the API-model types Error, ValidateMessage, Reintegro, RetribEspecie and Tipo directly for some
 * of its fields, and it extends DomainModel.
 */
package es.valrelor.portalonce.domain.model

import es.valrelor.portalonce.data.api.model.Error
import es.valrelor.portalonce.data.api.model.ValidateMessage
import es.valrelor.portalonce.data.api.model.withholdingcertificate.Reintegro
import es.valrelor.portalonce.data.api.model.withholdingcertificate.RetribEspecie
import es.valrelor.portalonce.data.api.model.withholdingcertificate.Tipo

/**
 * As a data class, its equals, hashCode, toString and copy cover every constructor property,
 * private ones included, so two instances that match on all public fields are still unequal if any
 * private field differs. Amount-like fields such as the imp, reten, retrib and porc ones are
 * Strings, so callers must parse them before doing arithmetic. Fields typed Any? default to an
 * empty String but accept any value. The two list fields default to empty lists but may still be
 * passed null.
 */
data class Certificado (
    val anio: String?="",
    val apellidosNombreRSPerceptor: String?="",
    private val cOPersona: String?="",
    private val calidadFirma: String?="",
    private val centroCertif: String?="",
    private val claveAcceso: String?="",
    private val codPostal: Any?="",
    private val codigoUnico: Any?="",
    private val comenPremios: Any?="",
    private val comunidadForal: String?="",
    private val concepEspTot: Any?="",
    private val ctaBanco: Any?="",
    private val diputacion: String?="",
    private val error: Error?=null,
    private val errorDatos: Any?="",
    private val expideA: String?="",
    private val expideEn: String?="",
    private val fAntiguedad: Any?="",
    private val fechaPrese: String?="",
    val identificador: String?="",
    val impCotizSegSocial: String?="",
    val impDietasExentas: String?="",
    val impDinerInf: String?="",
    val impDinerPremios: String?="",
    val impDinerProf: String?="",
    val impDinerTot: String?="",
    val impEspInf: String?="",
    val impIndemnExentas: String?="",
    val impOtrosExentas: String?="",
    val impReducArticulos: String?="",
    private val inActivo: Any?="",
    private val ingrCuentaPremios: String?="",
    val ingrEfecPremios: String?="",
    private val ingrEfecTot: Any?="",
    val ingrReperPremios: String?="",
    private val ingrReperTot: Any?="",
    private val moneda: String?="",
    val nIFPerceptor: String?="",
    private val nReintentos: Int?=0,
    private val nombreFirma: String?="",
    val orden: String?="",
    val pDFIRPF: String?="",
    private val perfil: Any?="",
    val porcDinerInf: String?="",
    val porcEspInf: String?="",
    private val preguntaPersonal: Any?="",
    private val reintegros: List<Reintegro>?= mutableListOf(),
    private val respuestaPersonal: Any?="",
    val retenDinerInf: String?="",
    val retenDinerPremios: String?="",
    val retenDinerProf: String?="",
    val retenDinerTot: String?="",
    val retenEspInf: String?="",
    val retribDinerInf: String?="",
    val retribEspInf: String?="",
    val retribEspecie: List<RetribEspecie>?= mutableListOf(),
    private val tipo: Tipo?=null,
    val tipoImpreso: String?="",
    val valorContribPlanPension: String?="",
    val valorEspPremios: String?="",
    private val valorEspTot: Any?="",
    private val vendedor: Any?="",
    private val validateMessage: ValidateMessage?=null,
): DomainModel()
