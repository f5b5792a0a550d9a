/*
 * Receives HMS push callbacks and hands them on. A message's data map goes to MessagesManager to
 * build a notification, and a new token goes to TokenManager to be sent. Each callback creates a
 * fresh manager bound to the application context.
 */
package com.daltetra.mcmsdk.services;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.daltetra.mcmsdk.handlers.MessagesManager;
import com.daltetra.mcmsdk.handlers.TokenManager;

public class HuaweiMessageService extends HmsMessageService {

    /**
     * On receive a messages through HMS
     *
     * @param message information around notification received
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // Only the data map of the message is passed on; the other RemoteMessage fields are not
        // used here.
        new MessagesManager(getApplicationContext()).createNotification(message.getDataOfMap());
    }

    /**
     * Set a token for notifications
     *
     * @param token received from HMS Lib
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        new TokenManager(getApplicationContext()).sendToken(token);
    }
}
