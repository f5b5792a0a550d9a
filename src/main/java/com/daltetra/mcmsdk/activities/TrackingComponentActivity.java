/*
 * Same tracking and notification flow as TrackingActivity, built on ComponentActivity. onCreate
 * registers the activity with the Tracker's lifecycle object and starts the app once through
 * initApp. onStart reports the screen and forwards the launch intent's extras to
 * NotificationsHandler. onNewIntent forwards extras that arrive later. The isNewIntent flag set by
 * onNewIntent makes the next onStart skip the launch intent, and doNotification marks extras as
 * already handled. onStop reports the stop to the same lifecycle object.
 */
package com.daltetra.mcmsdk.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.handlers.NotificationsHandler;
import com.daltetra.mcmsdk.utils.Log;

public class TrackingComponentActivity extends ComponentActivity {

    @SuppressWarnings("unused")
    public static final String TAG = TrackingComponentActivity.class.getSimpleName();

    private Tracker tracker;

    private boolean doNotification = false;

    // Nombre de pantalla que se envía al seguimiento; se puede cambiar con setNamePage.
    private String namePage = getClass().getName();

    /**
     * Lets onStart know that onNewIntent already handled the extras of a delivered intent.
     */
    private boolean isNewIntent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tracker = Tracker.getInstance(this);
        tracker.getmApplicationLifecycle().activityCreate(this);

        doNotification = false;
        isNewIntent = false;

        // Runs initApp and sets the started flag together, so later activities skip this block.
        if (!tracker.isAppStarted()) {
            Tracker.getInstance(this).initApp();
            tracker.setAppStarted(true);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Both flags are set before the extras are handled, so the next onStart takes the
        // isNewIntent branch.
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

        // The tracker is fetched again here rather than through the cached field; namePage fills
        // both screen arguments.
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
        // The "gcm" extra is removed from the intent itself after handling. In the else branch, a
        // pending isNewIntent is consumed; otherwise doNotification is reset.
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
     * To report a custom name to activityStart, call this before onStart runs.
     */
    public void setNamePage(String pNamePage) {
        namePage = pNamePage;
    }
}
