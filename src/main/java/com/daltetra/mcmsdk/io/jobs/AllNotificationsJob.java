/*
 * Fetches the device's notifications, with a given limit, and hands them to an optional listener.
 * Device id, app id, language and app version are read from the Tracker when getAllNotifications
 * runs, not at construction, so they reflect its state at that moment. The result arrives
 * asynchronously. The listener receives the response data on HTTP 200, and null on any other
 * status or on failure, so null means the fetch did not succeed.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.InboxNotificationsMo2o;
import com.daltetra.mcmsdk.interfaces.IGetAllNotifications;
import com.daltetra.mcmsdk.io.Mo2oApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllNotificationsJob {

    private Mo2oApi mo2oApi;
    private Tracker mTracker;
    /**
     * Forwarded unchanged as the limit argument of the request; no range check is done here.
     */
    private int limit;
    private IGetAllNotifications iGetAllNotifications;

    public AllNotificationsJob(Mo2oApi mo2oApi, Tracker tracker, int limit, IGetAllNotifications iGetAllNotifications) {
        this.mo2oApi = mo2oApi;
        this.mTracker = tracker;
        this.limit = limit;
        this.iGetAllNotifications = iGetAllNotifications;
    }

    public void getAllNotifications(){

        // The fixed action and sdk strings travel with every request, alongside the values taken
        // from the Tracker.
        String action = "GET_NOTIFICATIONS";
        String deviceId = mTracker.getmDevice().getmDeviceUDID();
        String appId = mTracker.getmApplication().getmAppId();
        String lang = mTracker.getmApplication().getmLanguageCode();
        String version = mTracker.getmApplication().getmAppVersion();
        String sdk = "6.9.0";

        Call<InboxNotificationsMo2o> notificationsCall = mo2oApi.getAllNotifications(action, deviceId, appId, lang, version, sdk, limit);
        notificationsCall.enqueue(new Callback<InboxNotificationsMo2o>() {
            @Override
            public void onResponse(Call<InboxNotificationsMo2o> call, Response<InboxNotificationsMo2o> response) {
                if (response.code() == 200){
                    if (iGetAllNotifications != null)
                        iGetAllNotifications.getAllNotifications(response.body().getData());
                }else{
                    if (iGetAllNotifications != null)
                        iGetAllNotifications.getAllNotifications(null);
                }
            }

            @Override
            public void onFailure(Call<InboxNotificationsMo2o> call, Throwable t) {
                if (iGetAllNotifications != null)
                    iGetAllNotifications.getAllNotifications(null);
            }
        });
    }

}
