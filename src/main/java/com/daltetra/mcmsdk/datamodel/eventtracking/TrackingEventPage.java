/*
 * Records a page view named by the activity name set through setmActivity. It builds a Page with
 * that name and the GA user id if any, marks the lifecycle controller as pageview and sends the
 * request. With the GA flag on, it reports the screen to the analytics tracker rather than logging
 * a GA event, and execute attaches no extra JSON payload.
 */
package com.daltetra.mcmsdk.datamodel.eventtracking;

import android.app.Activity;
import android.content.Context;

import com.daltetra.mcmsdk.controllers.ApplicationLifecycleController;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.Page;
import com.daltetra.mcmsdk.utils.Log;

public class TrackingEventPage extends TrackingEvent {

    public static final String TAG = "TrackingEventPage";

    private String mActivityName;

    public TrackingEventPage(ApplicationLifecycleController.Status type, Context context) {
        super(type, context);
    }

    @Override
    public void execute() {
        Log.d(TAG, "Evento TrackingEventPage custom capturado " + mActivityName);

        final Page mPage = new Page();
        mPage.setPagename(getmActivity());

        if (Tracker.getInstance(mContext).getGAUserId() != null) {
            mPage.setUserIdGA(Tracker.getInstance(mContext).getGAUserId());
        }

        Log.d(TAG, "Envío Acme Evento custom TrackingEventPage...");
        Tracker.getInstance(mContext).getmApplicationLifecycle().setmApplicationStatus(ApplicationLifecycleController.Status.pageview);

        Tracker.getInstance(mContext).getmRequest().sendRequest(5, mPage, getmEnqueue());

        // Google Analytics - se puede desactivar con flag en el tracker
        if (Tracker.getInstance(mContext).ismActivateGAEvents()) {
            Log.d(TAG, "Envío GA Evento custom TrackingEventPage... ");

            // Screen reporting needs a live activity, so when the lifecycle controller has none
            // the GA step is skipped without notice; that activity's class name is passed as the
            // screen class.
            Activity mActivity = Tracker.getInstance(mContext).getmApplicationLifecycle().getmActivityPresent();
            if (mActivity != null) {
                Tracker.getInstance(mContext).getmTrackerFA().setCurrentScreen(mActivity, getmActivity(), mActivity.getClass().getName());
            }
        }
    }

    public String getmActivity() {
        return mActivityName;
    }

    public void setmActivity(String mActivity) {
        this.mActivityName = mActivity;
    }

}
