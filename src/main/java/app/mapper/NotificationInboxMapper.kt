/*
 * Converts the notification inbox response into a list of entries, mapping each item through
 * toNotificationInboxModel.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.notificationinbox.NotificationInboxResponse
import es.valrelor.portalonce.data.api.model.notificationinbox.NotificationResponse
import es.valrelor.portalonce.domain.model.InboxNotification
import es.valrelor.portalonce.domain.model.NotificationInboxModel

@JvmName("NotificationInboxToInboxNotification")
fun NotificationInboxResponse.toInboxNotification() = InboxNotification(
    data?.map { it.toNotificationInboxModel() }?.toMutableList() ?: mutableListOf()
)

/**
 * Null titles or dates become empty strings, so an entry never holds null text.
 */
@JvmName("notificationsToIndividualNotification")
fun NotificationResponse.toNotificationInboxModel() = NotificationInboxModel(
    title = this.title ?: "",
    date = this.date ?: ""
)
