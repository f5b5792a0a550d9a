/*
 * Declares a secure-questions read and two DomainModel calls, one taking a ClientDataRequest and
 * one a DomainRequest. All three may throw Exception.
 */
package app.domain.repository;

import app.domain.request.ClientDataRequest;
import app.domain.request.DomainRequest;

import es.valrelor.portalonce.domain.model.DomainModel;
import es.valrelor.portalonce.domain.model.SecureQuestionsModel;

public interface SecureQuestionsApi {

    DomainModel getDomainByClientData(ClientDataRequest params) throws Exception;

    DomainModel getDomainByParams(DomainRequest queryParams) throws Exception;

    SecureQuestionsModel getSecureQuestions() throws Exception;
}
