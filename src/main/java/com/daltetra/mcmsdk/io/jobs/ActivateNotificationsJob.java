/*
 * Sends a request to switch notifications on or off for one app and device, and reports the
 * outcome to an optional listener. The constructor builds the request body once, so each call to
 * enableNotifications resends the same data. The result arrives asynchronously through Retrofit's
 * callback. Only an HTTP 200 whose body also carries code 200 counts as success; every other path
 * reports an error.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.daltetra.mcmsdk.datamodel.EnableNotificationsData;
import com.daltetra.mcmsdk.datamodel.Mo2oResponse;
import com.daltetra.mcmsdk.interfaces.INotificationsActivateAction;
import com.daltetra.mcmsdk.io.Mo2oApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivateNotificationsJob {

    /**
     * Kept so the success callback can echo back the state that was requested, not one read from
     * the response.
     */
    private boolean enabled;
    private Mo2oApi mo2oApi;
    private INotificationsActivateAction iNotificationsActivate;
    private EnableNotificationsData enableNotificationsData;

    public ActivateNotificationsJob(Mo2oApi mo2oApi, String app, String udid, boolean enabled, INotificationsActivateAction iNotificationsActivate) {
        this.enabled = enabled;
        this.mo2oApi = mo2oApi;
        this.iNotificationsActivate = iNotificationsActivate;
        enableNotificationsData = new EnableNotificationsData(app, udid, enabled);
    }

    public void enableNotifications(){
        Call<Mo2oResponse> notificationsCall = mo2oApi.enableNotifications(enableNotificationsData);
        notificationsCall.enqueue(new Callback<Mo2oResponse>() {
            @Override
            public void onResponse(Call<Mo2oResponse> call, Response<Mo2oResponse> response) {
                if (response.code() == 200){
                    try {
                        // A second check, on the code inside the body. Any exception thrown while
                        // reading the body is reported as an error by the catch below.
                        if (response.body().getCode() == 200){
                            if (iNotificationsActivate !=null)
                                iNotificationsActivate.onActivateNotificationAction(enabled);
                        }else{
                            if (iNotificationsActivate !=null)
                                iNotificationsActivate.onActivateNotificationActionError();
                        }
                    }catch (Exception e){
                        if (iNotificationsActivate !=null)
                            iNotificationsActivate.onActivateNotificationActionError();
                    }
                }else{
                    if (iNotificationsActivate !=null)
                        iNotificationsActivate.onActivateNotificationActionError();
                }
            }

            @Override
            public void onFailure(Call<Mo2oResponse> call, Throwable t) {
                if (iNotificationsActivate !=null)
                    iNotificationsActivate.onActivateNotificationActionError();
            }
        });
    }

}
