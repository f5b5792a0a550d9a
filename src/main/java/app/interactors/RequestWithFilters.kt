/*
 * Queries domain records over a date range. setFilters stores the dates, certificate type, pay and
 * variables, and run maps them into a CertificateRequest for getDomainByTime. The mapping is
 * dateFrom to txtFechaDesde, dateTo to txtFechaHasta, certificateType to tipoCertificado and pay
 * to pagas.
 */
package app.interactors

import app.domain.repository.DomainQueryApi
import app.domain.request.CertificateRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class RequestWithFilters(
    private val repository: DomainQueryApi
) : Interactor() {

    /**
     * All five start empty, and setFilters always replaces every one of them together.
     */
    private var dateFrom: String = ""
    private var dateTo: String = ""
    private var certificateType: String = ""
    private var pay: String = ""
    private var variables: String = ""

    override suspend fun run(): DomainModel {
        return repository.getDomainByTime(
            CertificateRequest(
                txtFechaDesde = dateFrom,
                txtFechaHasta = dateTo,
                tipoCertificado = certificateType,
                pagas = pay,
                variables = variables
            )
        )
    }

    fun setFilters(
        dateFrom: String,
        dateTo: String,
        certificateType: String,
        pay: String,
        variables: String
    ) {
        this.dateFrom = dateFrom
        this.dateTo = dateTo
        this.certificateType = certificateType
        this.pay = pay
        this.variables = variables
    }
}
