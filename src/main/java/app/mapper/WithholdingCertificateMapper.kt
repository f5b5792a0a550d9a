/*
 * Builds the withholding certificate domain model from a flat response by placing every response
 * field into one Certificado, in constructor order. Missing values get neutral defaults, so the
 * certificate carries no nulls for the defaulted fields.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.withholdingcertificate.WithholdingCertificateResponse
import es.valrelor.portalonce.domain.model.Certificado
import es.valrelor.portalonce.domain.model.WithholdingCertificateModel

/**
 * Text fields become "" when null, nReintentos becomes 0, and the reintegros and retribEspecie
 * lists become empty lists; error, tipo and validateMessage are passed as they are, with no
 * default. For example, a response where only nReintentos is null yields a Certificado with
 * nReintentos 0 and every other value copied.
 */
fun WithholdingCertificateResponse.toWithholdingCertificateModel(): WithholdingCertificateModel {
    // The certificate is the first argument and the second argument is always null here. Because
    // the arguments are positional and many share the String type, adding or reordering a
    // Certificado parameter means updating this list in the same order; otherwise values would
    // still compile but land in the wrong fields.
    return WithholdingCertificateModel(
            Certificado(
                    this.anio ?: "",
                    this.apellidosNombreRSPerceptor ?: "",
                    this.cOPersona ?: "",
                    this.calidadFirma ?: "",
                    this.centroCertif ?: "",
                    this.claveAcceso ?: "",
                    this.codPostal ?: "",
                    this.codigoUnico ?: "",
                    this.comenPremios ?: "",
                    this.comunidadForal ?: "",
                    this.concepEspTot ?: "",
                    this.ctaBanco ?: "",
                    this.diputacion ?: "",
                    this.error,
                    this.errorDatos ?: "",
                    this.expideA ?: "",
                    this.expideEn ?: "",
                    this.fAntiguedad ?: "",
                    this.fechaPrese ?: "",
                    this.identificador ?: "",
                    this.impCotizSegSocial ?: "",
                    this.impDietasExentas ?: "",
                    this.impDinerInf ?: "",
                    this.impDinerPremios ?: "",
                    this.impDinerProf ?: "",
                    this.impDinerTot ?: "",
                    this.impEspInf ?: "",
                    this.impIndemnExentas ?: "",
                    this.impOtrosExentas ?: "",
                    this.impReducArticulos ?: "",
                    this.inActivo ?: "",
                    this.ingrCuentaPremios ?: "",
                    this.ingrEfecPremios ?: "",
                    this.ingrEfecTot ?: "",
                    this.ingrReperPremios ?: "",
                    this.ingrReperTot ?: "",
                    this.moneda ?: "",
                    this.nIFPerceptor ?: "",
                    this.nReintentos ?: 0,
                    this.nombreFirma ?: "",
                    this.orden ?: "",
                    this.pDFIRPF ?: "",
                    this.perfil ?: "",
                    this.porcDinerInf ?: "",
                    this.porcEspInf ?: "",
                    this.preguntaPersonal ?: "",
                    this.reintegros ?: arrayListOf(),
                    this.respuestaPersonal ?: "",
                    this.retenDinerInf ?: "",
                    this.retenDinerPremios ?: "",
                    this.retenDinerProf ?: "",
                    this.retenDinerTot ?: "",
                    this.retenEspInf ?: "",
                    this.retribDinerInf ?: "",
                    this.retribEspInf ?: "",
                    this.retribEspecie ?: arrayListOf(),
                    this.tipo,
                    this.tipoImpreso ?: "",
                    this.valorContribPlanPension ?: "",
                    this.valorEspPremios ?: "",
                    this.valorEspTot ?: "",
                    this.vendedor ?: "",
                    this.validateMessage
            ),
            null
    )
}
