/*
 * Copies the four certificate-detail fields from the API response into the domain model as they
 * are, with no defaults.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.queryRequests.CertificateDetailResponse
import es.valrelor.portalonce.domain.model.CertificateDetailModel

fun CertificateDetailResponse.toCertificateDetailModel(): CertificateDetailModel {
    return CertificateDetailModel(
        descriptionTypeCertificate = this.descriptionTypeCertificate,
        dateFrom = this.dateFrom,
        dateTo = this.dateTo,
        observations = this.observations
    )
}
