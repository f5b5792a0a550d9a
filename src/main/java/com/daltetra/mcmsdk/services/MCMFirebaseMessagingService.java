/*
 * Receives Firebase Cloud Messaging callbacks and forwards the message data map to MessagesManager
 * and new tokens to TokenManager, each built with the application context.
 */
package com.daltetra.mcmsdk.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.daltetra.mcmsdk.handlers.MessagesManager;
import com.daltetra.mcmsdk.handlers.TokenManager;

public class MCMFirebaseMessagingService extends FirebaseMessagingService {

    // Required empty public constructor
    public MCMFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // The base class method is not called here; only the data payload map is passed on.
        new MessagesManager(getApplicationContext()).createNotification(message.getData());
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        new TokenManager(getApplicationContext()).sendToken(token);
    }
}
