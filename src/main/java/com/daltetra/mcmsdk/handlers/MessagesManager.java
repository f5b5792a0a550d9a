/*
 * Turns a push payload map into an Android system notification plus an in-app broadcast.
 * createNotification filters and reads the payload, copies every entry into the shared mExtras
 * bundle, records the id through saveNotification and Tracker, then hands display to
 * showNotificationInThread and broadcasts an MCMNotification to the app's own package.
 * showNotification runs on a worker thread: it builds the tap intent through
 * getNotificationIntent, which reuses a matching running task or else opens the configured
 * activity, styles the notification from optional resources and posts it. Both tap intents copy
 * mExtras, so createNotification must fill it before the display thread starts.
 */
package com.daltetra.mcmsdk.handlers;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.MCMNotification;
import com.daltetra.mcmsdk.utils.Log;
import com.daltetra.mcmsdk.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MessagesManager {

    /**
     * Payload keys read by createNotification; the same keys reach the tapped activity as extras,
     * where NotificationsHandler reads message, data.url, data.n and title.
     */
    private static final String NOTIFICATION_MESSAGE = "message";
    private static final String NOTIFICATION_URL = "data.url";
    private static final String NOTIFICATION_IMAGE = "data.i";
    private static final String NOTIFICATION_ID = "data.n";
    private static final String NOTIFICATION_DEEPLINK = "data.dl";

    private static final String NOTIFICATION_TITLE = "title";
    private Context context;
    /**
     * Initialized to true and never reassigned in this class, so every log line it guards is
     * written.
     */
    private boolean mMO2ODebug = true;
    public static final String TAG = "MCM";
    /**
     * Each accepted payload replaces this with a new Bundle before its display thread starts, and
     * both intent builders copy it when the tap intent is built.
     */
    private Bundle mExtras;

    /**
     * Action and extra key of the broadcast that createNotification sends to the app's own
     * package, carrying the MCMNotification.
     */
    public static String MCM_NOTIFICATION_ACTION = "com.daltetra.mcm.MCMNotification";
    public static String MCM_NOTIFICATION_DATA = "com.daltetra.mcm.data";

    public MessagesManager(Context context) {
        this.context = context;
    }

    /**
     * Adds the downloaded image as a big-picture style; getBitmapFromURL blocks on the network,
     * which is why this is only reached from the worker thread of showNotificationInThread.
     */
    private Notification createPictureNotification(Notification.Builder mBuilder, String url, String title,
            String message) {
        return mBuilder.setSmallIcon(getStatusBarIcon(context)).setContentTitle(title).setContentText(message)
                .setStyle(new Notification.BigPictureStyle().bigPicture(getBitmapFromURL(url))).build();
    }

    /**
     * Downloads and decodes an image over HTTP on the calling thread; the result is null when the
     * URL is malformed (MalformedURLException is an IOException), the connection fails, or the
     * bytes do not decode as an image.
     */
    public Bitmap getBitmapFromURL(String linkImage) {
        Bitmap myBitmap = null;
        try {
            URL url = new URL(linkImage);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            myBitmap = BitmapFactory.decodeStream(input);
        } catch (IOException ignore) {

        }
        return myBitmap;
    }

    /**
     * Looks the small icon up by name in the app's own package, preferring mt_status_bar_icon over
     * status_bar_icon; getIdentifier gives 0 for a missing name, so 0 means neither drawable
     * exists.
     */
    private int getStatusBarIcon(Context context) {
        int resID = context.getResources().getIdentifier("mt_status_bar_icon", "drawable", context.getPackageName());
        if (resID == 0) {
            resID = context.getResources().getIdentifier("status_bar_icon", "drawable", context.getPackageName());
        }
        return resID;
    }

    /**
     * Returns the color resource id, not a color value; showNotification treats 0 as absent and
     * resolves a non-zero id with getColor.
     */
    private int getStatusBarColor(Context context) {
        int resID = context.getResources().getIdentifier("mt_status_bar_color", "color", context.getPackageName());
        Log.d("MCM", "NOTIFICATION color " + resID);
        return resID;
    }

    /**
     * Gives the mt_large_icon drawable or null when the app lacks it; showNotification casts the
     * result to BitmapDrawable, so the resource has to be a bitmap image.
     */
    private Drawable getLargeIcon(Context context) {
        int resID = context.getResources().getIdentifier("mt_large_icon", "drawable", context.getPackageName());
        Drawable icon;
        if (resID != 0) {
            icon = context.getResources().getDrawable(resID);
        } else {
            icon = null;
        }
        return icon;
    }

    /**
     * Scans up to 20 running tasks for the first whose base package equals the configured package
     * and whose top activity matches the configured name, and reuses that top activity. Any
     * exception during the scan, including ClassNotFoundException from the background path, leaves
     * appRunning false, so the configured component is launched instead.
     */
    private Intent getNotificationIntent(Context context) {
        // Sacar cual es la app principal
        boolean appRunning = false;
        Intent intent = null;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> TaskList = am.getRunningTasks(20);
            String packageToLaunch = Utils.getString(context, "notification_activity_2_launch_package", "");
            String activity2Launch = Utils.getString(context, "notification_activity_2_launch",
                    "");

            for (int i = 0; i < TaskList.size(); i++) {
                ActivityManager.RunningTaskInfo task = TaskList.get(i);
                if (isActivityConfiguratedForGCM(task, packageToLaunch, activity2Launch)) {
                    intent = configureIntentToLaunchBackground(context, task);
                    appRunning = true;
                    break;
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "getNotificationIntent error activity");
            e.printStackTrace();
        }

        if (!appRunning) {
            // No se esta ejecutando ninguna, lanzar desde foreground
            intent = configureIntentToLaunchForeground(context);
        }

        return intent;
    }

    /**
     * The package comparison ignores case and the top activity name only has to contain the
     * configured value, so a configured MainActivity matches com.app.MainActivity and also
     * com.app.MainActivityDetail.
     */
    private boolean isActivityConfiguratedForGCM(ActivityManager.RunningTaskInfo runningTaskInfo,
            String packageToLaunch, String activity2Launch) {
        return runningTaskInfo.baseActivity.getPackageName().equalsIgnoreCase(
                packageToLaunch) && runningTaskInfo.numActivities != 0 && runningTaskInfo.topActivity.getClassName()
                .contains(activity2Launch);
    }

    /**
     * Loads the class now on top of the matched task by name; FLAG_ACTIVITY_SINGLE_TOP lets an
     * instance already on top receive the intent through onNewIntent rather than a new copy being
     * created. The gcm extra is the marker NotificationsHandler.treatNotification checks for.
     */
    private Intent configureIntentToLaunchBackground(Context context, ActivityManager.RunningTaskInfo task)
            throws ClassNotFoundException {
        ComponentName topActivity = task.topActivity;
        if (mMO2ODebug) {
            Log.d("Lanzar desde Background: " + topActivity.getClassName());
        }
        Class<?> targetActivityClass = Class.forName(topActivity.getClassName());
        Intent intent = new Intent(context, targetActivityClass);
        intent.putExtra("gcm", true);
        intent.putExtras(mExtras);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * Builds an explicit intent to the configured package and activity class, read from the same
     * keys the background scan uses.
     */
    private Intent configureIntentToLaunchForeground(Context context) {
        String packageToLaunch = Utils.getString(context, "notification_activity_2_launch_package", "");
        String activityToLaunch = Utils.getString(context, "notification_activity_2_launch", "");
        if (mMO2ODebug) {
            Log.d("Lanzar desde Foreground: " + packageToLaunch + " - " + activityToLaunch);
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageToLaunch, activityToLaunch));
        intent.putExtra("gcm", true);
        intent.putExtras(mExtras);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * Records the receipt time and payload id in the mo2o_config preferences; apply writes to disk
     * asynchronously, while later reads in the process see the new values at once.
     */
    private void saveNotification(Context context, MCMNotification mcmNotification) {
        SharedPreferences config = context.getSharedPreferences("mo2o_config", 0);
        SharedPreferences.Editor editor = config.edit();
        long time = System.currentTimeMillis();
        editor.putLong("notification_timestamp", time);

        Tracker.getInstance(context).setIdLastNotificationMo2o(mcmNotification.getmNotificationId());
        editor.putString("notification_id", mcmNotification.getmNotificationId());

        editor.apply();
        Tracker.getInstance(context).setDeleteNotificationId(false);
    }


    /**
     * Runs on the worker thread from showNotificationInThread, so the blocking image download and
     * the task scan stay off the caller's thread. The url parameter here is the image address
     * taken from data.i, not data.url.
     */
    private void showNotification(String notificationId, String notifTitle, String message, String url) {

        // Truncating the millisecond clock to int gives a request code that differs between calls
        // made in different milliseconds, so each PendingIntent is distinct and keeps its own
        // extras instead of matching an earlier one.
        int NOTIFICATION_ID = (int) System.currentTimeMillis();
        int version = Build.VERSION.SDK_INT;
        PendingIntent resultPendingIntent = PendingIntent
                .getActivity(context, NOTIFICATION_ID, getNotificationIntent(context),
                        PendingIntent.FLAG_IMMUTABLE);

        NotificationManager mNotifyMgr;
        mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification.Builder mBuilder = new Notification.Builder(context);
        mBuilder.setContentTitle(notifTitle).setContentText(message).setSmallIcon(getStatusBarIcon(context))
                .setContentIntent(resultPendingIntent).setDefaults(
                Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setAutoCancel(true);
        // Non-zero only when mt_status_bar_color exists; the lookup runs twice, once to test and
        // once to resolve the color.
        if (getStatusBarColor(context) != 0) {
            mBuilder.setColor(context.getResources().getColor(getStatusBarColor(context)));
        }
        // Same pattern: the drawable is looked up once for the null test and again for the bitmap.
        if (getLargeIcon(context) != null) {
            mBuilder.setLargeIcon(((BitmapDrawable) getLargeIcon(context)).getBitmap());
        }
        Notification notification = null;

        // From API 26 a notification needs a channel to be shown, so one shared high-importance
        // channel is created on first use and an existing one is reused unchanged.
        if (version >= Build.VERSION_CODES.O) {
            Log.d(TAG, "VERSION.SDK_INT OREO");
            String NOTIFICATION_CHANNEL_ID = "default_channel_id";
            String description = "Default Channel";
            int NOTIFICATION_IMPORTANCE = NotificationManager.IMPORTANCE_HIGH;
            String channelName = "Android Channel";

            NotificationChannel android_channel = mNotifyMgr.getNotificationChannel(NOTIFICATION_CHANNEL_ID);
            if (android_channel == null) {
                android_channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName,
                        NOTIFICATION_IMPORTANCE);
                android_channel.setDescription(description);
                android_channel.setLightColor(Color.YELLOW);
                android_channel.enableVibration(true);
                mNotifyMgr.createNotificationChannel(android_channel);
            }

            // The channel id is set on the builder before build() produces the notification
            // object.
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }

        // An image address selects the big-picture style; null or empty falls back to a big-text
        // style that expands the full message.
        if (url != null && !url.equals("")) {
            notification = createPictureNotification(mBuilder, url, notifTitle, message);
        } else {
            notification = new Notification.BigTextStyle(mBuilder).bigText(message).build();
        }

        Log.d(TAG, "NOTIFICATION notify " + notificationId);
        // A numeric payload id becomes the notification id, so a repeated id replaces the earlier
        // notification; an empty or non-numeric id such as abc fails parseInt and posts under 0,
        // so such notifications replace one another.
        int id = 0;
        try {
            id = Integer.parseInt(notificationId);
        } catch (Exception e) {
        }
        mNotifyMgr.notify(id, notification);
    }

    /**
     * Takes message, title, url, id in that order, while showNotification takes id, title,
     * message, url; the Runnable reorders them.
     */
    private void showNotificationInThread(final String message, final String notifTitle, final String url,
            final String notificationId) {

        // A new pool is created per call and shut down once its task is queued; its threads end
        // after the task runs.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 5, 15, TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(5));
        executor.execute(new Runnable() {
            @Override
            public void run() {
                showNotification(notificationId, notifTitle, message, url);
            }
        });
        executor.shutdown();
    }

    /**
     * Does nothing when notifications_enabled is false or the map is empty. A payload is shown
     * only if message, data.url or data.dl is non-empty, and when mo2o_notifications_check is true
     * one without data.n is dropped. Example: {message=Hi, data.n=42} with the check on is saved,
     * posted as notification 42 titled from notif_title, and broadcast.
     */
    public void createNotification(Map<String, String> params) {
        if (Utils.getBoolean(context, "notifications_enabled", true))

        {
            if (!params.isEmpty()) {
                if (mMO2ODebug) {
                    Log.d(TAG, "Data : " + params.toString());
                }
                // A missing message becomes an empty string while url and deep link stay null;
                // TextUtils.isEmpty treats both alike in the test below.
                String message = "";
                if (params.containsKey(NOTIFICATION_MESSAGE)) {
                    message = params.get(NOTIFICATION_MESSAGE);
                }
                if (mMO2ODebug) {
                    Log.d(TAG, "Notification Message: " + message);
                }
                String url = null;
                if (params.containsKey(NOTIFICATION_URL)) {
                    url = params.get(NOTIFICATION_URL);
                }
                if (mMO2ODebug) {
                    Log.d(TAG, "Notification url: " + url);
                }
                String deepLink = null;
                if (params.containsKey(NOTIFICATION_DEEPLINK)) {
                    deepLink = params.get(NOTIFICATION_DEEPLINK);
                }
                if (mMO2ODebug) {
                    Log.d(TAG, "Notification dl: " + deepLink);
                }

                if ((!TextUtils.isEmpty(message)) || (!TextUtils.isEmpty(url) || (!TextUtils.isEmpty(deepLink)))) {

                    // The configured notif_title is only a default; a title key in the payload
                    // replaces it, even when its value is empty.
                    String notifTitle = Utils.getString(context, "notif_title", "");
                    if (params.containsKey(NOTIFICATION_TITLE)) {
                        notifTitle = params.get(NOTIFICATION_TITLE);
                        if (mMO2ODebug) {
                            Log.d(TAG, "Notification title: " + params.get(NOTIFICATION_TITLE));
                        }
                    }

                    String notificationId = "";
                    // data.i may be absent, which gives null and so the big-text style later.
                    String imageNotification = params.get(NOTIFICATION_IMAGE);
                    boolean notificationCheck = Utils.getBoolean(context, "mo2o_notifications_check", false);
                    if (params.containsKey(NOTIFICATION_ID) && !TextUtils.isEmpty(params.get(NOTIFICATION_ID))) {
                        notificationId = params.get(NOTIFICATION_ID);
                    }
                    Log.d(TAG, "NOTIFICATION id " + notificationId);
                    if (notificationCheck && TextUtils.isEmpty(notificationId)) {
                        Log.d(TAG, "NOTIFICATION NOT TREATED ");
                        return;
                    } else {
                        Log.d(TAG, "NOTIFICATION TREATED " + notificationId);
                    }

                    MCMNotification notification = new MCMNotification();
                    notification.setmNotificationId(notificationId);
                    notification.setMessage(message);
                    notification.setmURL(url);
                    notification.setmNotificationId(notificationId);
                    // Rebuilt for every accepted payload; each value goes in as a String extra,
                    // and these extras are what the tap intents deliver to the opened activity.
                    mExtras = new Bundle();
                    HashMap<String, Object> mParams = new HashMap<>();
                    for (String key : params.keySet()) {
                        Object value = params.get(key);
                        mParams.put(key, value);
                        mExtras.putString(key, (String) value);
                    }
                    notification.setmParams(mParams);

                    // Preferences and Tracker are updated before display starts, and the display
                    // thread then reads the mExtras filled just above.
                    saveNotification(context, notification);

                    Tracker.getInstance(context).setIdLastNotificationMo2o(notificationId);
                    Tracker.getInstance(context).setDeleteNotificationId(false);

                    // Returns at once; the notification is posted later on the pool thread, so the
                    // broadcast below can be sent before it appears.
                    showNotificationInThread(message, notifTitle, imageNotification, notificationId);

                    Intent broadcastIntent = new Intent();
                    broadcastIntent.setAction(MCM_NOTIFICATION_ACTION);
                    // setPackage limits delivery to receivers inside this app.
                    broadcastIntent.setPackage(context.getPackageName());
                    broadcastIntent.putExtra(MCM_NOTIFICATION_DATA, notification);
                    context.sendBroadcast(broadcastIntent);

                } else {
                    if (mMO2ODebug) {
                        Log.d(TAG, "Notification not shown. NO DATA:: Message & URL &DL empty ");
                    }
                }
            }
        }
    }
}
