/*
 * Retrofit declaration of the config-file request, built by RequestMCM against the
 * environment-adjusted host and issued by ConfigFileJob.
 */
package com.daltetra.mcmsdk.io;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Interface class of Retrofit2.
 */
public interface EnviromentApi {

    @GET("/apps/config/")
    public Call<JsonElement> getConfigFile(@Query("id") String AppId, @Query("language") String language, @Query("format") String format);

}
