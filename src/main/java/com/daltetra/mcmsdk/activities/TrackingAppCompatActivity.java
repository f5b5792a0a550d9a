/*
 * Same tracking and notification flow as TrackingActivity, built on AppCompatActivity. Lifecycle
 * events go to the Tracker's application-lifecycle object, and intent extras go to
 * NotificationsHandler. initApp runs only while the tracker reports the app as not started. Two
 * flags coordinate onNewIntent and onStart, so the extras of a delivered intent are not followed
 * by a second pass over the launch intent in onStart. The screen name defaults to the runtime
 * class name and can be replaced through setNamePage.
 */
package com.daltetra.mcmsdk.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.handlers.NotificationsHandler;
import com.daltetra.mcmsdk.utils.Log;

public class TrackingAppCompatActivity extends AppCompatActivity {

    @SuppressWarnings("unused")
    public static final String TAG = TrackingAppCompatActivity.class.getSimpleName();

    /**
     * Cached in onCreate; onStart and onStop depend on it being set there.
     */
    private Tracker tracker;
    private boolean doNotification = false;

    // Nombre de pantalla que se envía al seguimiento; se puede cambiar con setNamePage.
    private String namePage = getClass().getName();

    private boolean isNewIntent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tracker = Tracker.getInstance(this);
        tracker.getmApplicationLifecycle().activityCreate(this);

        doNotification = false;
        isNewIntent = false;

        // Guarded so initApp runs once across activities that share the tracker's started flag.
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

        // doNotification was just cleared, so any non-null extras of the new intent are handled
        // here.
        if (extras != null && !doNotification) {
            NotificationsHandler.treatNotification(this, extras);
            extras.clear();
            doNotification = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When analytics events are enabled, namePage is passed as both the screen name and the
        // screen class argument.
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
        // A start that follows onNewIntent skips the original intent and only clears isNewIntent.
        // A start with no new intent and already-handled extras clears doNotification instead.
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
     * Affects the name passed to activityStart only if it is set before onStart.
     */
    public void setNamePage(String pNamePage) {
        namePage = pNamePage;
    }
}
