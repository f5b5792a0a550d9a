/*
 * Declares two DomainModel reads: one with no argument and one by String key.
 */
package app.domain.repository;

import es.valrelor.portalonce.domain.model.DomainModel;

public interface DomainApi {

    DomainModel getDomain() throws Exception;

    DomainModel getDomainByCode(String key) throws Exception;
}
