/*
 * Loads the notification inbox for the user whose NIF is stored in the SessionManager. The
 * response body is cast to NotificationInboxResponse and mapped to an InboxNotification.
 */
package app.repository

import app.api.service.PortalApi
import app.data.request.MwErrorMapper
import app.domain.repository.InboxApi
import app.mapper.toInboxNotification
import es.valrelor.portalonce.data.api.model.notificationinbox.NotificationInboxResponse
import es.valrelor.portalonce.domain.model.InboxNotification

class NotificationServiceImpl(sessionManager: SessionManager, apiService: PortalApi):
    BaseRemoteDataSource(sessionManager, MwErrorMapper(), apiService), InboxApi {

    override fun getInboxNotification(): InboxNotification {
        // No check is made on the NIF, so an empty value is sent as it is.
        val response = executeCall(apiServiceMW.getNotificationsInbox(
                sessionManager.nif)).body() as NotificationInboxResponse
        return response.toInboxNotification()
    }
}
