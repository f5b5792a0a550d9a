/*
 * Fetches inbox notifications for the current device, filtered by the chat filter and with a given
 * limit, and passes them to an optional listener. Device and app identifiers are read from the
 * Tracker when getInboxNotifications runs. They are sent with a fixed action string, a fixed sdk
 * string and the filter. The listener gets the response data on HTTP 200, and null on any other
 * status or on a network failure.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.InboxNotificationsMo2o;
import com.daltetra.mcmsdk.interfaces.IGetInbox;
import com.daltetra.mcmsdk.io.Mo2oApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxNotificationsJob {

    /**
     * Sent as the filter argument on every request, so this job always asks for the same filtered
     * set.
     */
    private final String FILTER_CHAT = "chat";

    private Mo2oApi mo2oApi;
    private Tracker mTracker;
    private int limit;
    private IGetInbox iGetInbox;

    public InboxNotificationsJob(Mo2oApi mo2oApi, Tracker tracker, int limit, IGetInbox iGetInbox) {
        this.mo2oApi = mo2oApi;
        this.mTracker = tracker;
        this.limit = limit;
        this.iGetInbox = iGetInbox;
    }

    public void getInboxNotifications(){

        String action = "GET_NOTIFICATIONS";
        String deviceId = mTracker.getmDevice().getmDeviceUDID();
        String appId = mTracker.getmApplication().getmAppId();
        String lang = mTracker.getmApplication().getmLanguageCode();
        String version = mTracker.getmApplication().getmAppVersion();
        String sdk = "6.9.0";

        Call<InboxNotificationsMo2o> notificationsCall = mo2oApi.getInboxNotifications(action, deviceId, appId, lang, version, sdk, FILTER_CHAT, limit);
        notificationsCall.enqueue(new Callback<InboxNotificationsMo2o>() {
            @Override
            public void onResponse(Call<InboxNotificationsMo2o> call, Response<InboxNotificationsMo2o> response) {
                if (response.code() == 200){
                    if (iGetInbox != null)
                        iGetInbox.getInboxNotifications(response.body().getData());
                }else{
                    if (iGetInbox != null)
                        iGetInbox.getInboxNotifications(null);
                }
            }

            @Override
            public void onFailure(Call<InboxNotificationsMo2o> call, Throwable t) {
                if (iGetInbox != null)
                    iGetInbox.getInboxNotifications(null);
            }
        });
    }
}
