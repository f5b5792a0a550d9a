package com.daltetra.mcmsdk.io;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.daltetra.mcmsdk.controllers.ApplicationLifecycleController;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.ApplicationClientData;
import com.daltetra.mcmsdk.datamodel.MobileMetricsData;
import com.daltetra.mcmsdk.interfaces.IConfigFileFinish;
import com.daltetra.mcmsdk.interfaces.IGetAllNotifications;
import com.daltetra.mcmsdk.interfaces.IGetInbox;
import com.daltetra.mcmsdk.interfaces.INotificationsActivateAction;
import com.daltetra.mcmsdk.interfaces.INotificationsActived;
import com.daltetra.mcmsdk.interfaces.IReadInbox;
import com.daltetra.mcmsdk.io.jobs.ActivateNotificationsJob;
import com.daltetra.mcmsdk.io.jobs.AllNotificationsJob;
import com.daltetra.mcmsdk.io.jobs.ConfigFileJob;
import com.daltetra.mcmsdk.io.jobs.InboxNotificationsJob;
import com.daltetra.mcmsdk.io.jobs.MobileMetricsJob;
import com.daltetra.mcmsdk.io.jobs.NotificationReadJob;
import com.daltetra.mcmsdk.io.jobs.NotificationsActivatedJob;
import com.daltetra.mcmsdk.io.jobs.RegisterGCMJob;
import com.daltetra.mcmsdk.utils.Constants;
import com.daltetra.mcmsdk.utils.EnvironmentEnum;
import com.daltetra.mcmsdk.utils.Log;
import com.daltetra.mcmsdk.utils.NetworkUtils;
import com.daltetra.mcmsdk.utils.RequestCache;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Executor;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Class to manage all the Request to MCM Webservices.
 */
public class RequestMCM {

    /**
     * Log tag for this class.
     */
    public static final String TAG = "RequestMCM";

    public static final int RESPONSE_OK = 200;

    private Date mStartDate;

    RequestCache mRequestCache;

    /**
     * Posts on the main looper; it stays null if creation fails, which turns off periodic
     * resending.
     */
    private Handler mHandler;
    private Runnable mRequestRunnable;

    private SharedPreferences mPrefs;
    private Context mContext;

    // Retrofit 2.0 Interface
    Mo2oApi mMo2oApi;
    EnviromentApi mEnviromentApi;

    /*
     * Constructor.
     */
    public RequestMCM(Context context, EnvironmentEnum environment, String dirPin, Interceptor... interceptors) {
        this.mContext = context;

        // A failure here is only printed, so construction still completes without a handler.
        try {
            mHandler = new Handler(Looper.getMainLooper());
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        mRequestCache = new RequestCache();
        // Private preferences shared with the metrics composition below.
        mPrefs = this.mContext.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE);

        Log.d(TAG, "environment " + environment);
        // Only PRE and DEV environments keep an environment suffix in the host
        String urlEnv = System.getProperty("mcmsdk.config.url", "https://api3-env.sdk.example").replace((environment.toString().equalsIgnoreCase(EnvironmentEnum.PRE.toString()) ||
                environment.toString().equalsIgnoreCase(EnvironmentEnum.DEV.toString())) ? "-env" : "-env", (environment.toString().equalsIgnoreCase(EnvironmentEnum.PRE.toString()) ||
                environment.toString().equalsIgnoreCase(EnvironmentEnum.DEV.toString())) ? "-" + environment : "");

        Log.d(TAG, "environment " + environment + " Final URL " + urlEnv);

        // Callbacks are delivered on the main thread, as Retrofit does on a device, because they
        // may show dialogs; without a handler they run on the calling thread.
        Executor callbackExecutor = command -> {
            if (mHandler != null) mHandler.post(command); else command.run();
        };

        SSLContext sslContext = null;

        // If TLS setup or pinning throws, sslContext stays null and the clients use OkHttp's
        // default socket factory.
        try {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(new KeyManager[0], NetworkUtils.configurePinning(mContext, dirPin), null);
        } catch (Exception e) {
            Log.e("Exception " + e.toString());
        }

        // Prepare Retrofit
        if (mMo2oApi == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(Log.DEBUG_MODE ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

            // configurePinning runs again here; its first trust manager must match the one given
            // to init above.
            if (sslContext != null) {
                okHttpClientBuilder.sslSocketFactory(sslContext.getSocketFactory(), NetworkUtils.configurePinning(mContext, dirPin)[0]);
            }

            // Caller interceptors are added before logging, so the logged request already includes
            // their changes.
            for (Interceptor interceptor : interceptors) {
                okHttpClientBuilder = okHttpClientBuilder.addInterceptor(interceptor);
            }

            OkHttpClient client = okHttpClientBuilder.addInterceptor(loggingInterceptor).build();

            // Notification and metrics calls use the fixed host, not the environment URL.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("mcmsdk.api.url", "https://api3.sdk.example"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .callbackExecutor(callbackExecutor)
                    .build();

            mMo2oApi = retrofit.create(Mo2oApi.class);
        }

        // Prepare Retrofit
        if (mEnviromentApi == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(Log.DEBUG_MODE ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

            if (sslContext != null) {
                okHttpClientBuilder.sslSocketFactory(sslContext.getSocketFactory(), NetworkUtils.configurePinning(mContext, dirPin)[0]);
            }

            for (Interceptor interceptor : interceptors) {
                okHttpClientBuilder = okHttpClientBuilder.addInterceptor(interceptor);
            }

            OkHttpClient client = okHttpClientBuilder.addInterceptor(loggingInterceptor).build();

            // The config file is fetched from the environment specific host.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(urlEnv)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(callbackExecutor)
                    .build();

            mEnviromentApi = retrofit.create(EnviromentApi.class);
        }

    }

    /**
     * Method that add the applicationMetricData to the cache to send later.
     *
     * @param applicationMetricsData Data to send.
     */
    private void addDataToCache(MobileMetricsData applicationMetricsData) {
        Log.i(Tracker.TAG, "addDataToCache.. ");
        mRequestCache.add(applicationMetricsData);
        Log.i(Tracker.TAG, "addDataToCache.. size " + mRequestCache.size());
    }

    /**
     * Cancel the runanble for send mobilemetrics data.
     */
    private void cancelRequestPeriod() {
        // Removes only pending posts of the current runnable; an unset handler or runnable is a
        // no-op.
        if (mHandler != null && mRequestRunnable != null) {
            mHandler.removeCallbacks(mRequestRunnable);
        }
    }

    /**
     * Method to send the appLifecycle and other events from the app.
     *
     * @param sendOption AbstractRequest Option to convert the objectData .
     * @param objectData Object with the data to send.
     */
    public String sendRequest(int sendOption, Object objectData, boolean requestPeriod) {
        return sendRequest(sendOption, objectData, null, requestPeriod);
    }

    /**
     * Method to send the appLifecycle and other events from the app.
     *
     * @param sendOption AbstractRequest Option to convert the objectData.
     * @param objectData Object with the data to send.
     * @param receipt    receipt to link to the mobileSell.
     * @return Always an empty string.
     */
    private String sendRequest(int sendOption, Object objectData, String receipt, boolean requestPeriod) {
        // Never assigned again, so this method always returns an empty string.
        String productId = "";

        switch (sendOption) {
            // Options 0 and 5 both produce metrics; with requestPeriod they are cached for the
            // periodic flush, otherwise sent at once.
            case 0:
            case 5:
                MobileMetricsData data = NetworkUtils.composeMobileMetricsData(mContext, mPrefs, mStartDate, objectData);
                Log.d("Send request " + data.toString());
                if (requestPeriod) {
                    addDataToCache(data);
                } else {
                    new MobileMetricsJob(getmMo2oApi(), data).sendMobileMetricsData();
                }
                break;
            // Option 2 registers the device; option 3 records a received notification; any other
            // value is ignored.
            case 2:
                registerGCM();
                break;
            case 3:
                setNotificationReceived();
                break;
            default:
                break;
        }
        return productId;
    }

    /**
     * Method that compose the data of the notification and add the mobilemetrics data to the main cache.
     */
    private void setNotificationReceived() {
        // The status is set before composing so the cached metrics carry notifReceived.
        Tracker.getInstance(mContext).getmApplicationLifecycle().setmApplicationStatus(ApplicationLifecycleController.Status.notifReceived);
        addDataToCache(NetworkUtils.composeMobileMetricsData(mContext, mPrefs, mStartDate, null));
    }


    /**
     * Method to register in GCM Service.
     */
    public void registerGCM() {
        try {
            Tracker tracker = Tracker.getInstance(mContext);
            new RegisterGCMJob(getmMo2oApi(), mContext).registerGCM();
            // Location tracking stops after the registration job has been started; any exception
            // is only logged.
            tracker.getmUserData().stopTrackingLocation();
        } catch (Exception e) {
            Log.e("Register device failed " + e.toString());
        }
    }

    public EnviromentApi getmEnviromentApi() {
        return mEnviromentApi;
    }

    public Mo2oApi getmMo2oApi() {
        return mMo2oApi;
    }

    /* Initialize the periodic timer for request MobileMetrics*/
    public void initRequestPeriod() {
        // Cancelling first keeps a second call from running two loops at once.
        cancelRequestPeriod();
        Log.d(TAG, "initRequestPeriod ");
        mRequestRunnable = new Runnable() {
            @Override
            public void run() {
                // Flushes the cache, then reschedules itself every Constants.REQUEST_PERIOD while
                // a handler exists.
                sendMobilemetricsCache();

                if (mHandler != null) {
                    mHandler.postDelayed(mRequestRunnable, Constants.REQUEST_PERIOD);
                }
            }
        };

        // Runs once immediately, so the first flush happens at start rather than after one period.
        mRequestRunnable.run();

    }

    /* Stop the periodic timer for request MobileMetrics*/
    public void stopRequestPeriod() {
        // Stops the loop and flushes whatever is still cached.
        cancelRequestPeriod();
        sendMobilemetricsCache();
    }

    /**
     * Method that send all the mobilemetrics from the cache.
     */
    public void sendMobilemetricsCache() {

        int size;
        Log.i(Tracker.TAG, "Sending urls.. ");

        try {

            ArrayList<MobileMetricsData> requestUILifecycleCacheCopy;
            // Copy and clear under the cache lock so data added during sending waits for the next
            // flush instead of being sent twice or lost by the clear.
            synchronized (mRequestCache) {
                requestUILifecycleCacheCopy = new ArrayList<>(mRequestCache);
                mRequestCache.clear();
            }

            size = requestUILifecycleCacheCopy.size();

            for (int i = 0; i < size; i++) {
                MobileMetricsData MobileMetricsData = requestUILifecycleCacheCopy.get(i);
                Log.i(Tracker.TAG, "Sending .. " + i);
                // Items are already removed from the cache; a failed send does not put them back.
                new MobileMetricsJob(getmMo2oApi(), MobileMetricsData).sendMobileMetricsData();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Call webservice to activate the notifications.
     *
     * @param inotificationsActivate Object to notify the CallBack.
     * @param activate               true to activate the notifications.
     */
    public void setNotificationsActivated(INotificationsActivateAction inotificationsActivate, boolean activate) {

        // Get Tracker instance
        Tracker tracker = Tracker.getInstance(mContext);
        // Uses the field directly; same instance getmMo2oApi returns.
        new ActivateNotificationsJob(mMo2oApi, tracker.getmApplication().getmAppId(),
                tracker.getmDevice().getmDeviceUDID(), activate, inotificationsActivate).enableNotifications();
    }

    /**
     * Call webservice to get if the notifications are activated or not.
     *
     * @param notificationsActived Class to manage the data of notifications activated.
     */
    public void isNotificationsActivated(INotificationsActived notificationsActived) {

        // Get Tracker instance
        Tracker tracker = Tracker.getInstance(mContext);
        new NotificationsActivatedJob(mMo2oApi, tracker.getmApplication().getmAppId(), tracker.getmDevice().getmDeviceUDID(), notificationsActived).isNotificationActivated();
    }

    /**
     * Call webservice to get the inbox notifications.
     *
     * @param isInboxNotificationsMo2oCallBack Object to notify the CallBack.
     * @param limit                            Limit of notifications to return.
     */
    public void getNotificationsInbox(IGetInbox isInboxNotificationsMo2oCallBack, int limit) {
        new InboxNotificationsJob(getmMo2oApi(), Tracker.getInstance(mContext), limit, isInboxNotificationsMo2oCallBack).getInboxNotifications();
    }

    /**
     * Call webservice to get all the notifications.
     *
     * @param readNotifications Object to notify the CallBack.
     * @param limit             Limit of notifications to return.
     */
    public void getAllNotifications(IGetAllNotifications readNotifications, int limit) {
        new AllNotificationsJob(getmMo2oApi(), Tracker.getInstance(mContext), limit, readNotifications).getAllNotifications();
    }

    /**
     * Call webservice to set the notification inbox as read.
     *
     * @param readNotification Object to notify the CallBack.
     * @param notificationId   Id of the notification to set as read.
     */
    public void setNotificationRead(IReadInbox readNotification, String notificationId) {
        new NotificationReadJob(getmMo2oApi(), notificationId, Tracker.getInstance(mContext), readNotification).readNotification();
    }

    /**
     * Call webservice to the config file.
     *
     * @param configCallBack Object to notify the CallBack.
     */
    public void getConfigFile(IConfigFileFinish configCallBack) {
        ApplicationClientData applicationClientData = Tracker.getInstance(mContext).getmApplication();
        // Config uses the environment API with the app id and language from the tracker.
        new ConfigFileJob(mEnviromentApi, applicationClientData.getmAppId(), applicationClientData.getmLanguageCode(), configCallBack).getConfigFile();
    }

    /*
     * Set the start date.
     *
     * @param mStartDate Date when the application is launched.
     */
    public void setmStartDate(Date mStartDate) {
        this.mStartDate = mStartDate;
    }
}
