/*
 * Downloads the configuration for a given app id and language and turns its app section into a
 * ConfigData object for an optional listener. The request is asynchronous. The listener is called
 * once: with the parsed config on success, or with null on a non-200 status, a parse problem or a
 * network failure.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.daltetra.mcmsdk.datamodel.ConfigData;
import com.daltetra.mcmsdk.interfaces.IConfigFileFinish;
import com.daltetra.mcmsdk.io.EnviromentApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigFileJob {

    EnviromentApi mEnviromentApi;
    String mAppId, mLanguageCode;
    IConfigFileFinish iTrans;

    public ConfigFileJob(EnviromentApi enviromentApi, String appId, String lang, IConfigFileFinish iTrans) {
        mEnviromentApi = enviromentApi;
        mAppId = appId;
        mLanguageCode = lang;
        this.iTrans = iTrans;
    }

    public void getConfigFile(){
        // The third argument is always the fixed string "1".
        Call<JsonElement> call = mEnviromentApi.getConfigFile(mAppId, mLanguageCode, "1");
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.code() == 200){
                    JsonObject root = response.body().getAsJsonObject();
                    try {
                        // The app member is turned back into text and parsed with a new Gson. If
                        // the member is absent, or is not an object, the resulting exception is
                        // caught and reported as null.
                        JsonElement je = root.getAsJsonObject("app");
                        ConfigData config = new Gson().fromJson(je.toString(), ConfigData.class);
                        if (iTrans != null)
                            iTrans.onFinishConfigFile(config);
                    }catch (Exception e){
                        if (iTrans != null)
                            iTrans.onFinishConfigFile(null);
                    }
                }else{
                    if (iTrans != null)
                        iTrans.onFinishConfigFile(null);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                if (iTrans != null)
                    iTrans.onFinishConfigFile(null);
            }
        });
    }
}
