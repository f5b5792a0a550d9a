package com.daltetra.mcmsdk.interfaces;

/**
 * Interface to manage the notification actived
 */
public interface INotificationsActived {

    /**
     * Callback when the notifications are already activated or not.
     *
     * @param activated true if the notifications are activated. False on the other case.
     */
    public void onNotificationsActived(boolean activated);

    /**
     * Callback when there are some error in the WS call.
     */
    public void onNotificationsActivedError();

}
