/*
 * Holds shared constants: service hosts, configuration and SharedPreferences key names, request
 * type codes, location update limits, and one shared date formatter.
 */
package com.daltetra.mcmsdk.utils;

import java.text.SimpleDateFormat;

/**
 * Constants
 */
public class Constants {


    /**
     * Constants URL
     */
    public interface URL {
        /**
         * Base hosts for the tracking API, with a second host for the alternate environment.
         */
        String MO2O_URL = "https://api3.tracking.example";
        String MO2O_ENVIROMENT_URL = "https://api3-env.tracking.example";
    }


    /**
     * Configuration
     */
    public interface CONFIGURATION {

        /**
         * Key names used to look up tracking settings. The constants are the lookup strings, not
         * the values.
         */
        interface TRACKING {
            String MO2O_ENABLE = "mo2o_tracking_enabled";
            String MO2O_USERDOC = "userDoc";
            String GA_ENABLE = "firebase_analytics_enabled";
            String GA_USERID = "userIdGA";
            String GA_API_KEY = "ga_trackingId";
            String GPS_ACTIVATE = "location_tracking_enabled";
            String LOGCAT_ACTIVATE = "logcat_enabled";
        }

        /**
         * Key under which the environment name is read; valid names are matched by
         * EnvironmentEnum.isEnvironmentEnabled.
         */
        interface ENV {
            String KEY = "env";

        }

        /**
         * Key names for the text of the version alert.
         */
        interface ALERT_VERSION {
            String TITLE = "alert_version_title";
            String OK = "alert_version_ok";
            String CANCEL = "alert_version_cancel";
        }

        /**
         * Key names for notification settings and for the activity or package to launch from a
         * notification.
         */
        interface NOTIFICATIONS {

            String ENQUEUE = "mo2o_notifications_enqueue";
            String NOTIFICATIONS_CHECK_MCM = "mo2o_notifications_check";
            String TIMESTAMP_NOTIFICATION = "notification_timestamp";
            String ID_NOTIFICATION = "notification_id";
            String LAUNCH_ACTIVITY = "notification_activity_2_launch";
            String DIALOG_DISABLED = "dialog_notification_disabled";
            String NOTIFICATIONS_ENABLED = "notifications_enabled";
            String MO2O_KEY = "mo2o_api_key";
            String LAUNCH_PACKAGE = "notification_activity_2_launch_package";
        }
    }


    /**
     * Request Types:
     * - 0. Tracking Request
     * - 2. Register GCM ID
     * - 3. Receive GCM Message
     * - 5. MobileMetrics Event Tracking
     */
    public interface TYPE_REQUEST {
        /**
         * These codes are not contiguous; 1 and 4 have no constant here.
         */
        int MO2O_TRACK = 0;
        int GCM_REGISTER = 2;
        int GCM_RECEIVE = 3;
        int MO2O_TRACK_EVENT = 5;
    }


    /**
     * Inbox actions
     */
    public interface PARAMS_URL {

        /**
         * Action names passed as parameters for inbox requests.
         */
        interface INBOX_ACTIONS {
            String GET = "GET_NOTIFICATIONS";
            String READ = "READ_NOTIFICATION";
        }
    }


    /**
     * SHARED_PREFERENCES
     */
    public interface SHARED_PREFERENCES_MCM {
        /**
         * Name of the SharedPreferences file. NetworkUtils.composeMobileMetricsData reads the
         * INSTALL_REFERRER key from the preferences it is given.
         */
        String MO2O_FILE = "mo2o_config";
        String INSTALL_REFERRER = "install_referrer";
    }


    /**
     * GCM extra key
     */
    public static final String EXTRA_GCM = "gcm";
    /**
     * Periodic time to send requests
     */
    public static long REQUEST_PERIOD = 30000;

    /**
     * Minimum size for tablet devices
     */
    public static final float MIN_TABLET_INCHES = 6.5f;

    /**
     * Configuration for location android
     */
    public interface GPS {
        // The minimum distance to change Updates in meters
        // 100 meters
        long MIN_DISTANCE_CHANGE_FOR_UPDATES = 100;

        // The minimum time between updates in milliseconds
        // 4 minutes
        long MIN_TIME_BW_UPDATES = 1000 * 60 * 4;
    }


    /**
     * One mutable formatter is shared by all callers, and NetworkUtils resets its time zone on
     * each use. SimpleDateFormat is not synchronized, so concurrent use needs outside
     * coordination. The ZZZ part prints an offset such as +0100.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");


    /**
     * Boolean preference key. composeMobileMetricsData treats a missing value as true and writes
     * false after reporting the first start.
     */
    public static final String FIRST_RUN = "isFirstRun";

    /**
     * Three-letter currency code, EUR.
     */
    public static final String DEFAULT_CURRENCY = "EUR";

    /**
     * Google Play Store host
     */
    public static final String STORE_URL = "play.google.com";
}
