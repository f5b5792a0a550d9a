package com.daltetra.mcmsdk.interfaces;

/**
 * Interface to manage the notification activated action.
 */
public interface INotificationsActivateAction {

    /**
     * Callback when the user activate/deactivate notifications.
     * @param activated true if the notifications must be activated
     */
    public void onActivateNotificationAction(boolean activated);

    /**
     * Callback when there are some error trying to activate the notifications
     */
    public void onActivateNotificationActionError();
}
