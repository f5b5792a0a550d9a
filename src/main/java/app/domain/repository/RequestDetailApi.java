/*
 * Declares request-detail reads. Four take a CodeYearTypeModel: authorization, flexible schedule,
 * leave and generic request details. Certificate and holiday details take a CodeYearRequest. Two
 * more calls return a DomainModel for a code-type or date request, and one returns an ErrorModel
 * for three strings.
 */
package app.domain.repository;

import app.domain.request.CodeTypeRequest;
import app.domain.request.CodeYearRequest;
import app.domain.request.CodeYearTypeModel;
import app.domain.request.DateRequest;

import es.valrelor.portalonce.domain.model.CertificateDetailModel;
import es.valrelor.portalonce.domain.model.DetailAuthorizationRequestDetailModel;
import es.valrelor.portalonce.domain.model.DetailLeaveRequestDetailModel;
import es.valrelor.portalonce.domain.model.DetailRequestDetailModel;
import es.valrelor.portalonce.domain.model.DomainModel;
import es.valrelor.portalonce.domain.model.ErrorModel;
import es.valrelor.portalonce.domain.model.FlexibleScheduleDetailModel;
import es.valrelor.portalonce.domain.model.HolidaysDetailModel;

public interface RequestDetailApi {

    /**
     * All four CodeYearTypeModel methods share a parameter type, so passing a request to the wrong
     * one still compiles.
     */
    DetailAuthorizationRequestDetailModel getAuthorizationDetail(CodeYearTypeModel params) throws Exception;

    FlexibleScheduleDetailModel getFlexibleSchedule(CodeYearTypeModel params) throws Exception;

    CertificateDetailModel getCertificateDetail(CodeYearRequest params) throws Exception;

    DetailLeaveRequestDetailModel getLeaveRequestDetail(CodeYearTypeModel params) throws Exception;

    DomainModel getDomainForDetail(CodeTypeRequest params) throws Exception;

    DetailRequestDetailModel getRequestDetail(CodeYearTypeModel params) throws Exception;

    HolidaysDetailModel getHolidaysDetail(CodeYearRequest params) throws Exception;

    DomainModel getDomainForList(DateRequest params) throws Exception;

    /**
     * param1, param2 and param3 are all String, so the compiler does not check their order.
     */
    ErrorModel getErrorForRequest(String param1, String param2, String param3) throws Exception;
}
