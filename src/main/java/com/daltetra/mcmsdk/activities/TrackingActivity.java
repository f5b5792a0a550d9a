/*
 * Base activity that reports its lifecycle to the Tracker's application-lifecycle object and
 * passes intent extras to NotificationsHandler.treatNotification. onCreate fetches the tracker and
 * runs its initApp once, while isAppStarted is false. onStart reports the screen name and handles
 * the launch intent's extras. onNewIntent handles the extras of an intent delivered to the running
 * activity. The doNotification and isNewIntent flags keep onStart from handling extras again right
 * after onNewIntent has done so. onStop closes the lifecycle pair that onStart opened.
 */
package com.daltetra.mcmsdk.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.handlers.NotificationsHandler;
import com.daltetra.mcmsdk.utils.Log;

public class TrackingActivity extends Activity {

    @SuppressWarnings("unused")
    public static final String TAG = TrackingActivity.class.getSimpleName();

    /**
     * Set in onCreate and used by onStart and onStop, so those callbacks rely on onCreate having
     * run first.
     */
    private Tracker tracker;

    /**
     * True after extras have been handed to NotificationsHandler, so the next onStart skips them.
     */
    private boolean doNotification = false;

    // Nombre de pantalla que se envía al seguimiento; se puede cambiar con setNamePage.
    private String namePage = getClass().getName();

    /**
     * Set by onNewIntent so that the next onStart skips the launch intent and only clears this
     * flag.
     */
    private boolean isNewIntent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tracker = Tracker.getInstance(this);
        tracker.getmApplicationLifecycle().activityCreate(this);

        doNotification = false;
        isNewIntent = false;

        // Only the first activity that finds the app not started calls initApp. Setting the flag
        // stops later activities from starting it again.
        if (!tracker.isAppStarted()) {
            Tracker.getInstance(this).initApp();
            tracker.setAppStarted(true);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        isNewIntent = true;
        doNotification = false;

        Bundle extras = intent.getExtras();
        if (extras != null && !doNotification) {
            NotificationsHandler.treatNotification(this, extras);
            extras.clear();
            doNotification = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (Tracker.getInstance(this).ismActivateGAEvents()) {
            Log.d(TAG, "Evento FA con custom name " + namePage);
            Tracker.getInstance(this).getmTrackerFA().setCurrentScreen(this, namePage, namePage);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        tracker.getmApplicationLifecycle().activityStart(this, namePage);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // On a first start with extras, both flags are false, so the extras are handled and the
        // "gcm" extra is removed from the intent. After onNewIntent, this branch is skipped and
        // isNewIntent is cleared. Otherwise doNotification is reset to false.
        if (extras != null && !doNotification && !isNewIntent) {
            NotificationsHandler.treatNotification(this, extras);
            extras.clear();
            intent.removeExtra("gcm");
            doNotification = true;
        } else {
            if (isNewIntent) {
                isNewIntent = false;
            } else {
                doNotification = false;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        tracker.getmApplicationLifecycle().activityStop(this);

    }

    /**
     * Must be called before onStart to change the name passed to activityStart; onResume reads the
     * value each time it runs.
     */
    public void setNamePage(String pNamePage) {
        namePage = pNamePage;
    }
}
