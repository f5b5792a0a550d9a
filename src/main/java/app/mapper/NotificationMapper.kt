/*
 * Builds the notification preferences model through three nested mappers: the request response
 * maps its data block, and that block maps its notifications entry into channel flags. Any value
 * other than "1", null included, turns a channel off. At each level a missing source leaves the
 * field null, and errors are converted only when present.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.queryRequests.NotificationResponse
import es.valrelor.portalonce.data.api.model.queryRequests.NotificationsDataResponse
import es.valrelor.portalonce.data.api.model.queryRequests.NotificationsRequestResponse
import es.valrelor.portalonce.domain.model.NotificationModel
import es.valrelor.portalonce.domain.model.NotificationsDataModel
import es.valrelor.portalonce.domain.model.NotificationsRequestModel

// Each channel is enabled when the service reports "1"
@JvmName("notificationsResponseToDomain")
fun NotificationResponse.toNotificationModel() = NotificationModel(
    email = this.email == "1",
    error = this.error?.toErrorModel(),
    sms = this.sms == "1",
    push = this.push == "1",
    tpv = this.tpv == "1"
)


/**
 * A missing notifications entry leaves the model's notifications null.
 */
@JvmName("notificationsDataToDomain")
fun NotificationsDataResponse.toNotificationsDataModel() = NotificationsDataModel(
    notifications = this.notifications?.toNotificationModel()
)

@JvmName("notificationsRequestResponseToDomain")
fun NotificationsRequestResponse.toNotificationsRequestModel() = NotificationsRequestModel(
    data = this.data?.toNotificationsDataModel(),
    error = this.error?.toErrorModel()
)
