package com.daltetra.mcmsdk.interfaces;

import com.daltetra.mcmsdk.datamodel.InboxNotificationMo2o;

import java.util.ArrayList;

/**
 * Interface to receive the list of all notifications.
 */
public interface IGetAllNotifications {

    // CallBack when call finish.
    public void getAllNotifications(ArrayList<InboxNotificationMo2o> notificationsList);
}
