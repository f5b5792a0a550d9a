package com.daltetra.mcmsdk.interfaces;

import com.daltetra.mcmsdk.datamodel.InboxNotificationMo2o;

import java.util.ArrayList;

/**
 * Interface to receive the list of inbox notifications.
 */
public interface IGetInbox {

    // CallBack when call finish.
    public void getInboxNotifications(ArrayList<InboxNotificationMo2o> notificationsList);
}
