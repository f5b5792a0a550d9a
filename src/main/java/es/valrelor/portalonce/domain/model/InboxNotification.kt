/*
 * Wraps a list of inbox notification models; equality and hash delegate to the list, so two
 * wrappers are equal when their lists hold equal elements in the same order.
 */
package es.valrelor.portalonce.domain.model

class InboxNotification (
    val notifications: List<NotificationInboxModel>
) : DomainModel(){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InboxNotification) return false

        if (notifications != other.notifications) return false

        return true
    }

    override fun hashCode(): Int {
        return notifications.hashCode()
    }

    override fun toString(): String {
        return "InboxNotification(notifications=$notifications)"
    }
}
