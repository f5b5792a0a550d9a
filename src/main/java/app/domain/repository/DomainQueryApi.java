/*
 * Declares sixteen read queries that all return DomainModel, so callers can tell the results apart
 * only by which method they call. Seven methods take no argument, two take a String key, and seven
 * take one request object each, such as the holiday, access, certificate or pay-sheet models.
 */
package app.domain.repository;

import app.domain.request.AccessRequest;
import app.domain.request.CertificateRequest;
import app.domain.request.HolidaysNoVendorRequest;
import app.domain.request.HolidaysVendorRequest;
import app.domain.request.PaySheetAmountRequest;
import app.domain.request.RequestPaySheetModel;
import app.domain.request.RequestParticularMatterModel;

import es.valrelor.portalonce.domain.model.DomainModel;

public interface DomainQueryApi {

    DomainModel getDomainList() throws Exception;

    DomainModel getDomainSummary() throws Exception;

    DomainModel getDomainStatus() throws Exception;

    /**
     * getDomainByHeader takes HolidaysNoVendorRequest while getDomainByFilter takes
     * HolidaysVendorRequest, so the two holiday variants cannot be mixed up at compile time.
     */
    DomainModel getDomainByHeader(HolidaysNoVendorRequest params) throws Exception;

    DomainModel getDomainInfo() throws Exception;

    DomainModel getDomainDetail() throws Exception;

    DomainModel getDomainByFilter(HolidaysVendorRequest params) throws Exception;

    DomainModel getDomainByName(String key) throws Exception;

    DomainModel getDomainByAccess(AccessRequest params) throws Exception;

    DomainModel getDomainByPayload(RequestPaySheetModel params) throws Exception;

    DomainModel getDomainByTime(CertificateRequest params) throws Exception;

    DomainModel getDomainCurrent() throws Exception;

    DomainModel getDomainByQuery(PaySheetAmountRequest params) throws Exception;

    DomainModel getDomainByCodeValue(String key) throws Exception;

    DomainModel getDomainDefault() throws Exception;

    DomainModel getDomainByParticularMatter(RequestParticularMatterModel params) throws Exception;
}
