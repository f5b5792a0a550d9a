/*
 * Registers the current device with the server for push notifications. It sends the token together
 * with device, app, system, location and user identifiers, all collected from the shared Tracker
 * instance. Everything is read when registerGCM runs, so the Tracker's device, application,
 * system, user data and notification objects must already be present. The call is fire-and-forget
 * and only logs the response code or the failure.
 */
package com.daltetra.mcmsdk.io.jobs;

import android.content.Context;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.io.Mo2oApi;
import com.daltetra.mcmsdk.utils.Log;
import com.daltetra.mcmsdk.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterGCMJob {

    private Mo2oApi mo2oApi;
    private Context mContext;

    public RegisterGCMJob(Mo2oApi mo2oApi, Context context) {
        this.mContext = context;
        this.mo2oApi = mo2oApi;
    }

    public void registerGCM(){
        // The Tracker is obtained from the stored context at call time rather than being passed
        // in.
        Tracker tracker = Tracker.getInstance(mContext);
        Log.d("Register GCM","Sending job...Token: "+tracker.getmMCMNotification().getRegId());

        // Both optional user ids default to an empty string instead of null, so a value, possibly
        // empty, is always passed for each of them.
        String gaid = "";
        if (tracker.getGAUserId() != null)
            gaid = tracker.getGAUserId();

        String docid = "";
        if (tracker.getUserDoc() != null)
            docid = tracker.getUserDoc();

        Call<Void> call = mo2oApi.registerDevice(tracker.getmDevice().getmDeviceUDID(),
                tracker.getmMCMNotification().getRegId(),
                tracker.getmApplication().getmAppId(),
                tracker.getmApplication().getmLanguageCode(),
                tracker.getmDevice().getmDeviceBrand(),
                tracker.getmDevice().getmDeviceModel(),
                tracker.getmSystem().getmOSPlatform(),
                tracker.getmSystem().getmOSVersion(),
                tracker.getmApplication().getmAppVersion(),
                tracker.getmUserData().getLatitude(),
                tracker.getmUserData().getLongitude(),
                tracker.getmApplication().getmContryCode(),
                Utils.isTablet(mContext),
                "6.9.0",
                gaid,
                docid);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Log.d("Register GCM response "+response.code());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.d("Register GCM response onFailure ");
            }
        });
    }

}
