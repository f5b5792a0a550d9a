/*
 * Sends one metrics record to the server, choosing between a sell endpoint and a general metrics
 * endpoint by the record's runtime type. Both sends are fire-and-forget: the response code or
 * failure is only logged, and nothing is reported back to the caller.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.daltetra.mcmsdk.datamodel.MobileMetricsData;
import com.daltetra.mcmsdk.datamodel.MobileSellData;
import com.daltetra.mcmsdk.io.Mo2oApi;
import com.daltetra.mcmsdk.utils.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileMetricsJob {

    private Mo2oApi mo2oApi;
    private MobileMetricsData mMobileMetricsData;

    public MobileMetricsJob(Mo2oApi mo2oApi, MobileMetricsData mData) {
        this.mMobileMetricsData = mData;
        this.mo2oApi = mo2oApi;
    }

    private void sendNormalEvents(){
        Call<Void> call = mo2oApi.sendMobileMetricsData(mMobileMetricsData);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Log.d("Mobilemetrics add "+response.code());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.d("Mobilemetrics onFailure ");
            }
        });
    }

    private void sendSellEvent(){
        // The cast holds because sendMobileMetricsData calls this method only after an instanceof
        // check. Calling it any other way with a plain MobileMetricsData would throw
        // ClassCastException.
        Call<Void> call = mo2oApi.sendMobileSellData((MobileSellData) mMobileMetricsData);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Log.d("Mobilemetrics sell add "+response.code());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.d("Mobilemetrics onFailure ");
            }
        });
    }

    public void sendMobileMetricsData(){
        // A MobileSellData instance goes to the sell endpoint. Every other record, including any
        // other subclass, uses the general one.
        if (mMobileMetricsData instanceof MobileSellData){
            sendSellEvent();
        }else{
            sendNormalEvents();
        }
    }
}
