package com.daltetra.mcmsdk.interfaces;

import com.daltetra.mcmsdk.datamodel.MCMNotification;

/**
 * Callback interface that is called when a notification is presented to the user.
 */
public interface INotificationPresented {
    /**
     * Called with the notification at the moment it is presented.
     */
    public void onNotificationPresented(MCMNotification notification);
}
