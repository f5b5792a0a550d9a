/*
 * Converts the ERTE withholding certificate response into the domain model.
 * toWithholdingCertificateModel wraps the certificate built by toCertificado together with the
 * response text. toCertificado copies every certificate field one to one under the same name,
 * using named arguments. A field added to both classes is carried over only when a matching line
 * is added here. Because the fallback is an empty string, a consumer cannot tell a value the
 * service left out from one it sent empty. The mapping makes a single pass and keeps no state.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.withholdingcertificate.CertificadoResponse
import es.valrelor.portalonce.data.api.model.withholdingcertificate.ErteCertificateResponse
import es.valrelor.portalonce.domain.model.Certificado
import es.valrelor.portalonce.domain.model.WithholdingCertificateModel

/**
 * Missing string fields become empty strings, nReintentos becomes 0 and the two list fields become
 * empty mutable lists (null entries are dropped). error, tipo and validateMessage are copied
 * without a fallback, so any null they hold passes straight through.
 */
@JvmName("CertificadoToDomain")
fun CertificadoResponse.toCertificado() = Certificado(
    anio = this.anio ?: "",
    apellidosNombreRSPerceptor = this.apellidosNombreRSPerceptor ?: "",
    cOPersona = this.cOPersona ?: "",
    calidadFirma = this.calidadFirma ?: "",
    centroCertif = this.centroCertif ?: "",
    claveAcceso = this.claveAcceso ?: "",
    codPostal = this.codPostal ?: "",
    codigoUnico = this.codigoUnico ?: "",
    comenPremios = this.comenPremios ?: "",
    comunidadForal = this.comunidadForal ?: "",
    concepEspTot = this.concepEspTot ?: "",
    ctaBanco = this.ctaBanco ?: "",
    diputacion = this.diputacion ?: "",
    error = error,
    errorDatos = this.errorDatos ?: "",
    expideA = this.expideA ?: "",
    expideEn = this.expideEn ?: "",
    fAntiguedad = this.fAntiguedad ?: "",
    fechaPrese = this.fechaPrese ?: "",
    identificador = this.identificador ?: "",
    impCotizSegSocial = this.impCotizSegSocial ?: "",
    impDietasExentas = this.impDietasExentas ?: "",
    impDinerInf = this.impDinerInf ?: "",
    impDinerPremios = this.impDinerPremios ?: "",
    impDinerProf = this.impDinerProf ?: "",
    impDinerTot = this.impDinerTot ?: "",
    impEspInf = this.impEspInf ?: "",
    impIndemnExentas = this.impIndemnExentas ?: "",
    impOtrosExentas = this.impOtrosExentas ?: "",
    impReducArticulos = this.impReducArticulos ?: "",
    inActivo = this.inActivo ?: "",
    ingrCuentaPremios = this.ingrCuentaPremios ?: "",
    ingrEfecPremios = this.ingrEfecPremios ?: "",
    ingrEfecTot = this.ingrEfecTot ?: "",
    ingrReperPremios = this.ingrReperPremios ?: "",
    ingrReperTot = this.ingrReperTot ?: "",
    moneda = this.moneda ?: "",
    nIFPerceptor = this.nIFPerceptor ?: "",
    nReintentos = this.nReintentos ?: 0,
    nombreFirma = this.nombreFirma ?: "",
    orden = this.orden ?: "",
    pDFIRPF = this.pDFIRPF ?: "",
    perfil = this.perfil ?: "",
    porcDinerInf = this.porcDinerInf ?: "",
    porcEspInf = this.porcEspInf ?: "",
    preguntaPersonal = this.preguntaPersonal ?: "",
    reintegros = this.reintegros?.filterNotNull() ?: mutableListOf(),
    respuestaPersonal = this.respuestaPersonal ?: "",
    retenDinerInf = this.retenDinerInf ?: "",
    retenDinerPremios = this.retenDinerPremios ?: "",
    retenDinerProf = this.retenDinerProf ?: "",
    retenDinerTot = this.retenDinerTot ?: "",
    retenEspInf = this.retenEspInf ?: "",
    retribDinerInf = this.retribDinerInf ?: "",
    retribEspInf = this.retribEspInf ?: "",
    retribEspecie = this.retribEspecie?.filterNotNull() ?: mutableListOf(),
    tipo = tipo,
    tipoImpreso = this.tipoImpreso ?: "",
    valorContribPlanPension = this.valorContribPlanPension ?: "",
    valorEspPremios = this.valorEspPremios ?: "",
    valorEspTot = this.valorEspTot ?: "",
    vendedor = this.vendedor ?: "",
    validateMessage = this.validateMessage
)

/**
 * The certificate is converted with a plain call rather than a safe call, and text is copied
 * unchanged. When reintegros or retribEspecie are present, filterNotNull builds new lists, so
 * later changes to the response lists do not reach the domain certificate.
 */
@JvmName("erteCertificateToDomain")
fun ErteCertificateResponse.toWithholdingCertificateModel() = WithholdingCertificateModel(
    certificado = this.certificado.toCertificado(),
    text = this.text
)
