/*
 * Asks the server whether notifications are switched on for a given app and device, and reports
 * the answer to an optional listener through one of two callbacks. A 200 status with body code 200
 * yields the server's active flag. A 200 status with any other body code yields false rather than
 * an error. A non-200 status, an exception while reading the body, or a network failure goes to
 * the error callback.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.daltetra.mcmsdk.datamodel.NotificationsActivatedResponse;
import com.daltetra.mcmsdk.interfaces.INotificationsActived;
import com.daltetra.mcmsdk.io.Mo2oApi;
import com.daltetra.mcmsdk.utils.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsActivatedJob {

    private Mo2oApi mo2oApi;
    private String appId, udid;
    private INotificationsActived iNotificationsActived;

    public NotificationsActivatedJob(Mo2oApi mo2oApi, String appId, String udid, INotificationsActived iNotificationsActived) {
        this.mo2oApi = mo2oApi;
        this.appId = appId;
        this.udid = udid;
        this.iNotificationsActived = iNotificationsActived;
    }

    public void isNotificationActivated(){
        Call<NotificationsActivatedResponse> mo2oResponseCall = mo2oApi.isNotificationsActivated(appId, udid);
        mo2oResponseCall.enqueue(new Callback<NotificationsActivatedResponse>() {
            @Override
            public void onResponse(Call<NotificationsActivatedResponse> call, Response<NotificationsActivatedResponse> response) {
                Log.d("notifications activated response " + response.code());
                if (response.code() == 200) {
                    try {
                        NotificationsActivatedResponse myResponse = response.body();
                        // Example: HTTP 200 with body code 500 reaches
                        // onNotificationsActived(false), the same call made for a genuine inactive
                        // state.
                        if (myResponse.getCode() == 200) {
                            if (iNotificationsActived != null)
                                iNotificationsActived.onNotificationsActived(myResponse.getResponse().isActive());
                        } else {
                            if (iNotificationsActived != null)
                                iNotificationsActived.onNotificationsActived(false);
                        }
                    } catch (Exception e) {
                        if (iNotificationsActived != null)
                            iNotificationsActived.onNotificationsActivedError();
                    }
                } else {

                    if (iNotificationsActived != null)
                        iNotificationsActived.onNotificationsActivedError();
                }
            }

            @Override
            public void onFailure(Call<NotificationsActivatedResponse> call, Throwable t) {
                Log.d("Mo2oResponse notifications activated onFailure ");
                if (iNotificationsActived != null)
                    iNotificationsActived.onNotificationsActivedError();
            }
        });

    }

}
