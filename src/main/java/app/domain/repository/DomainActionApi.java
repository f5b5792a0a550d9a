/*
 * Declares action-style calls that each return a DomainModel. Six take a request object from
 * app.domain.request, such as the comments, notification, permit-license or excess-hours model.
 * loadDomain and clearDomain take no input.
 */
package app.domain.repository;

import app.domain.request.ClearRequest;
import app.domain.request.CommentsRequest;
import app.domain.request.ErteLoanModel2;
import app.domain.request.NotificationRequest;
import app.domain.request.RequestPermitLicenseModel;
import app.domain.request.RequestSendExcessHoursModel;

import es.valrelor.portalonce.domain.model.DomainModel;

public interface DomainActionApi {

    DomainModel loadDomain() throws Exception;

    DomainModel saveDomain(CommentsRequest params) throws Exception;

    DomainModel submitDomainB(ClearRequest params) throws Exception;

    DomainModel submitDomainC(NotificationRequest params) throws Exception;

    /**
     * Unlike the parameterless loadDomain, this variant takes an ErteLoanModel2 request.
     */
    DomainModel loadDomainByRequest(ErteLoanModel2 params) throws Exception;

    DomainModel submitDomainA(RequestPermitLicenseModel params) throws Exception;

    DomainModel sendDomain(RequestSendExcessHoursModel params) throws Exception;

    DomainModel clearDomain() throws Exception;
}
