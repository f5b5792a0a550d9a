package app.domain.repository;

import es.valrelor.portalonce.domain.model.InboxNotification;

/**
 * Interfaz de acceso a datos de inbox.
 */
public interface InboxApi {

    /**
     * Declared to throw any Exception, so callers have to catch broadly.
     */
    InboxNotification getInboxNotification() throws Exception;
}
