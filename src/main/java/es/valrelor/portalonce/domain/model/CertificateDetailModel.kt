/*
 * Holds the four optional text fields of a certificate detail with value semantics: two instances
 * are equal only when all four fields match, null matching only null, and hashCode mixes the same
 * fields so equal instances hash alike.
 */
package es.valrelor.portalonce.domain.model

class CertificateDetailModel(val descriptionTypeCertificate: String?,
                             val dateFrom: String?,
                             val dateTo: String?,
                             val observations: String?) : DomainModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CertificateDetailModel) return false

        if (descriptionTypeCertificate != other.descriptionTypeCertificate) return false
        if (dateFrom != other.dateFrom) return false
        if (dateTo != other.dateTo) return false
        if (observations != other.observations) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so an instance whose four fields are all null hashes to 0;
        // each later field is mixed in after multiplying the running total by 31.
        var result = descriptionTypeCertificate?.hashCode() ?: 0
        result = 31 * result + (dateFrom?.hashCode() ?: 0)
        result = 31 * result + (dateTo?.hashCode() ?: 0)
        result = 31 * result + (observations?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CertificateDetailModel(" +
                "descriptionTypeCertificate=$descriptionTypeCertificate, " +
                "dateFrom=$dateFrom, dateTo=$dateTo, observations=$observations)"
    }
}
