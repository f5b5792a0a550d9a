/*
 * Wraps an optional NotificationModel, null by default, and delegates equality and hashing to it.
 * An empty wrapper hashes to 0.
 */
package es.valrelor.portalonce.domain.model

class NotificationsDataModel(
        val notifications: NotificationModel? = null
) : DomainModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationsDataModel) return false

        if (notifications != other.notifications) return false

        return true
    }

    override fun hashCode(): Int {
        return notifications?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "NotificationsDataModel(notifications=$notifications)"
    }
}
