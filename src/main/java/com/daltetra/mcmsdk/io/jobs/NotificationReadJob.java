/*
 * Marks one notification, identified by the id given at construction, as read for the current
 * device, and tells an optional listener whether that worked. Device and app details come from the
 * Tracker at call time and are sent with a fixed action string and a fixed sdk string.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.interfaces.IReadInbox;
import com.daltetra.mcmsdk.io.Mo2oApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationReadJob {

    private Mo2oApi mo2oApi;
    /**
     * Sent as the target of the read request; it is not checked for null or empty here.
     */
    private String notifId;
    private Tracker mTracker;
    private IReadInbox iReadInbox;

    public NotificationReadJob(Mo2oApi mo2oApi, String id, Tracker tracker, IReadInbox iReadInbox) {
        this.mo2oApi = mo2oApi;
        this.notifId = id;
        this.mTracker = tracker;
        this.iReadInbox = iReadInbox;
    }

    public void readNotification(){
        String action = "READ_NOTIFICATION";
        String deviceId = mTracker.getmDevice().getmDeviceUDID();
        String appId = mTracker.getmApplication().getmAppId();
        String lang = mTracker.getmApplication().getmLanguageCode();
        String version = mTracker.getmApplication().getmAppVersion();
        String sdk = "6.9.0";

        Call<Void> notificationsCall = mo2oApi.setNotificationRead(action, deviceId, appId, lang, version, sdk, notifId);
        notificationsCall.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Success means exactly HTTP 200. Any other status, including other 2xx codes,
                // reports false, as does a network failure below.
                if (iReadInbox != null)
                    iReadInbox.readInboxNotification(response.code() == 200);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (iReadInbox != null)
                    iReadInbox.readInboxNotification(false);
            }
        });

    }

}
