/*
 * Passes a push registration token to the tracker: each sendToken call replaces the tracker's
 * current MCMNotification with a fresh one holding only the token as its reg id, then calls
 * sendRequest(2, null, false) when the tracker has a request object.
 */
package com.daltetra.mcmsdk.handlers;

import android.content.Context;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.MCMNotification;
import com.daltetra.mcmsdk.io.RequestMCM;
import com.daltetra.mcmsdk.utils.Log;

public class TokenManager {


    private Context context;

    public TokenManager(Context context) {
        this.context = context;
    }

    public void sendToken(final String token) {
        Log.i("MCM", "Token received: " + token);
        final Tracker tracker = Tracker.getInstance(context);
        MCMNotification mcmNotification = new MCMNotification();
        mcmNotification.setRegId(token);
        tracker.setmMCMNotification(mcmNotification);
        RequestMCM requestMCM = tracker.getmRequest();
        if (requestMCM != null) {
            requestMCM.sendRequest(2,null,false);
        }
    }
}
