/*
 * Loads the notification inbox once a view is attached, showing progress while the interactor
 * runs, then tells the view to show either the list or an empty state.
 */
package es.valrelor.portalonce.presentation.notificationInbox

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.InboxNotification
import es.valrelor.portalonce.presentation.common.BasePresenter
import inbox.NotificationInboxView
import app.interactors.FetchAllItems

class NotificationInboxPresenter(
    private val getNotificationInboxInteractor: FetchAllItems
) : BasePresenter<NotificationInboxView>() {

    override fun onViewAttached() {
        getNotificationsInbox()
    }

    private fun getNotificationsInbox() {
        view.showProgress()
        execute(getNotificationInboxInteractor, ::onSuccessGetNotifications, showErrors = true)
    }

    private fun onSuccessGetNotifications(model: DomainModel) {
        view.hideProgress()
        // The interactor's result must be an InboxNotification, or this cast throws; zero
        // notifications leads to showEmptyInbox.
        val notificationInbox = model as InboxNotification
        if (notificationInbox.notifications.isEmpty()) {
            view.showEmptyInbox()
        } else {
            view.showNotifications(notificationInbox.notifications)
        }
    }
}
