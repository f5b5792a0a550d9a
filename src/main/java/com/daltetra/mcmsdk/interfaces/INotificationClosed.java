package com.daltetra.mcmsdk.interfaces;

import com.daltetra.mcmsdk.datamodel.MCMNotification;

/**
 * Callback interface that is called when a notification is close because the user
 * dismissed it or has opened it.
 */
public interface INotificationClosed {
    /**
     * Called with the notification that was dismissed or opened by the user.
     */
    public void onNotificationClosed(MCMNotification notification);
}
