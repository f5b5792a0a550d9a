/*
 * Declares the push-notification, inbox, metrics and exception calls as a Retrofit interface,
 * which RequestMCM builds against the host read from the mcmsdk.api.url property and hands to its
 * jobs. Each method only builds a Call. The methods typed Call<Void> discard any response body, so
 * their callers learn only success or failure. Several methods share one path and are told apart
 * by HTTP method, body type or query parameters.
 */
package com.daltetra.mcmsdk.io;

import com.daltetra.mcmsdk.datamodel.EnableNotificationsData;
import com.daltetra.mcmsdk.datamodel.InboxNotificationsMo2o;
import com.daltetra.mcmsdk.datamodel.Mo2oResponse;
import com.daltetra.mcmsdk.datamodel.MobileMetricsData;
import com.daltetra.mcmsdk.datamodel.MobileSellData;
import com.daltetra.mcmsdk.datamodel.NotificationsActivatedResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Interface class of Retrofit2.
 */
public interface Mo2oApi {

    public static final String CONTENT_TYPE = "Content-Type: application/json";

    /**
     * Uses the same path as isNotificationsActivated; the two differ only in HTTP method and in
     * carrying a body instead of query parameters.
     */
    @Headers(CONTENT_TYPE)
    @PUT("/appPushNotifications/service/")
    public Call<Mo2oResponse> enableNotifications(@Body EnableNotificationsData params);

    /**
     * Shares path and header with sendMobileSellData; only the serialised body type differs.
     */
    @Headers(CONTENT_TYPE)
    @POST("/mobilemetrics/app/v2/")
    public Call<Void> sendMobileMetricsData(@Body MobileMetricsData params);

    @Headers(CONTENT_TYPE)
    @POST("/mobilemetrics/app/v2/")
    public Call<Void> sendMobileSellData(@Body MobileSellData params);

    /**
     * The exception text goes as the e query parameter of a GET, so Retrofit URL-encodes it into
     * the request line.
     */
    @GET("/apps/exceptions/")
    public Call<Void> sendException(@Query("e") String expBody);

    /**
     * One of three calls on the inbox path, distinguished by the action value; only this one adds
     * filterByFlagNotSet.
     */
    @GET("/appPushNotifications/inbox/")
    public Call<InboxNotificationsMo2o> getInboxNotifications(@Query("action") String action, @Query("udid") String udid, @Query("appId") String appId,
                                                              @Query("language") String language, @Query("appVersion") String appVersion,
                                                              @Query("SDKVersion") String sdkVersion, @Query("filterByFlagNotSet") String flagNotSet, @Query("limit") int limit);

    /**
     * Same query as getInboxNotifications without filterByFlagNotSet; limit is an int, so it is
     * always sent, while Retrofit omits null String parameters.
     */
    @GET("/appPushNotifications/inbox/")
    public Call<InboxNotificationsMo2o> getAllNotifications(@Query("action") String action, @Query("udid") String udid, @Query("appId") String appId,
                                                            @Query("language") String language, @Query("appVersion") String appVersion,
                                                            @Query("SDKVersion") String sdkVersion, @Query("limit") int limit);

    /**
     * A GET on the inbox path where notifId names the entry; with Void, success is judged from the
     * response status alone.
     */
    @GET("/appPushNotifications/inbox/")
    public Call<Void> setNotificationRead(@Query("action") String action, @Query("udid") String udid, @Query("appId") String appId,
                                          @Query("language") String language, @Query("appVersion") String appVersion,
                                          @Query("SDKVersion") String sdkVersion, @Query("notifId") String notifId);

    @GET("/appPushNotifications/service/")
    public Call<NotificationsActivatedResponse> isNotificationsActivated(@Query("appId") String appId, @Query("udid") String udid);

    /**
     * All device fields travel in the query string; isTablet is an int flag, while coordinates are
     * Strings, so a null latitude or longitude is left out of the URL.
     */
    @GET("/appPushNotifications/register-device.php")
    public Call<Void> registerDevice(@Query("udid") String udid, @Query("token") String token, @Query("appId") String appId,
                                     @Query("language") String language, @Query("brand") String brand, @Query("model") String model,
                                     @Query("deviceOS") String deviceOS, @Query("deviceOSVersion") String deviceOSVersion,
                                     @Query("appVersion") String appVersion, @Query("latitude") String latitude,
                                     @Query("longitude") String longitude, @Query("country") String country,
                                     @Query("isTablet") int isTablet, @Query("SDKVersion") String sdkVersion,
                                     @Query("userIdGA") String userIdGA, @Query("userDoc") String userDoc);
}
