/*
 * Counts started activities so the app can be reported as starting, coming back to the foreground
 * or going to the background. It also clears a saved notification id once that id is older than a
 * deadline. activityStart starts or resumes the app according to the stored status. activityStop
 * calls applicationStop once its counter falls to zero, and applicationStop sets the status to
 * background. Each transition works on the Tracker singleton's RequestMCM and sends request type
 * 0.
 */
package com.daltetra.mcmsdk.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.daltetra.mcmsdk.datamodel.Page;
import com.daltetra.mcmsdk.io.RequestMCM;
import com.daltetra.mcmsdk.utils.Log;

import java.util.Date;

public class ApplicationLifecycleController{

	public static final String TAG = ApplicationLifecycleController.class.getSimpleName();
	
	//Activities Vars
	private Activity mActivityPresent;
	private int mNumActivities;
	private Context mContext;
	private Tracker mTracker;
	/**
	 * Starts as stop. Only stop, destroy and background make activityStart start or resume the
	 * app, so any other value, such as pageview, makes activityStart skip both until
	 * applicationStop sets background.
	 */
	private Status mApplicationStatus;
	private String mCustomEventName;

	private void checkNotificationTimeStamp(){
        // The deadline is in seconds: the default 60*60*24*3 is 259200 s, three days. A nonzero
        // configured deadline replaces it, and getNotificationsDeadLine gives 0 while no config
        // has been received.
        long deadLine = 60*60*24*3; //3 dias por defecto
        if (mTracker.getNotificationsDeadLine() != 0)
			deadLine = mTracker.getNotificationsDeadLine();

		//Si ha pasado el plazo se desmarca el id de la última notificación
		SharedPreferences prefs = mContext.getSharedPreferences("mo2o_config",Context.MODE_PRIVATE);
		long timestamp = prefs.getLong("notification_timestamp",-1);
		// -1 means no notification timestamp was saved, so there is nothing to expire.
		if (timestamp != -1){
			// The stored timestamp is in milliseconds, so both sides are turned into seconds
			// first. For example, a timestamp four days old gives diff 345600, which exceeds
			// 259200 and clears the id.
			long diff = System.currentTimeMillis()/1000 - timestamp/1000;
			if (diff > deadLine){
				// Clears the in-memory id on the Tracker as well as the two saved keys, so the
				// next Tracker, which loads notification_id from these prefs, does not get it
				// back.
				mTracker.setIdLastNotificationMo2o("");

				//Se desmarca de sharedpreferences
				SharedPreferences.Editor editor = prefs.edit();
				editor.remove("notification_id");
				editor.remove("notification_timestamp");

				editor.apply();
			}
		}
	}

	public ApplicationLifecycleController(Context context){
		this.mContext = context;
		this.mNumActivities = 0;
		this.mApplicationStatus = Status.stop;
	}
	
	public void activityCreate(Activity activity){
		mTracker = Tracker.getInstance(mContext);
		Log.i(TAG, "Activity created: "+ activity.getClass().getSimpleName() + "  mNumActivities: "+mNumActivities);
	}

	public void activityStart(Activity activity, String screenName){
		mActivityPresent = activity;
		mTracker = Tracker.getInstance(mContext);
		// The counter rises before the status check. With A starts (1), B starts (2), A stops (1),
		// B stops (0), only the last stop moves the app to the background.
		mNumActivities++;
		Log.i(TAG, "Activity started: "+ screenName + "  mNumActivities: "+mNumActivities);

		//Arranca o reanuda la aplicación según su estado
		if (mApplicationStatus.equals(Status.stop) || mApplicationStatus.equals(Status.destroy)) {
			applicationStart();
		}else if (mApplicationStatus.equals(Status.background)) {
			applicationRestart();
		}

		//GET page view - Envia el evento de página automáticamente a MO2O si está activado el tracking
		if (mTracker.ismActivateMO2OEvents()){
			Page page = new Page();
			page.setPagename(screenName);
			//Get user ID
			if (Tracker.getInstance(mContext).getGAUserId() != null)
				page.setUserIdGA(Tracker.getInstance(mContext).getGAUserId());

			Log.d(TAG, "Envío MO2O Evento auto TrackingEventPage " + screenName);
            Tracker.getInstance(mContext).getmApplicationLifecycle().setmApplicationStatus(Status.pageview);
			Tracker.getInstance(mContext).getmRequest().sendRequest(5, page, true);
		}
	}

	public void activityStop(Activity activity){
		mTracker = Tracker.getInstance(mContext);
		// Calls must pair with activityStart; an unmatched stop leaves the counter out of step
		// with the activities actually started.
		mNumActivities--;
		if (mNumActivities == 0)
			applicationStop();

		Log.i(TAG, "Activity stopped: "+ activity.getClass().getSimpleName() + "  mNumActivities: "+mNumActivities);
	}

	public void applicationStart() {
		mTracker = Tracker.getInstance(mContext);

		// Creates the request object if none exists, since the start date and request period below
		// are set on it.
		if (mTracker.getmRequest() == null)
			mTracker.setmRequest(new RequestMCM(mContext, mTracker.getmEnvironment(), Tracker.getInstance(mContext).getPem()));

		mTracker.getmRequest().setmStartDate(new Date());
		mTracker.getmRequest().initRequestPeriod();
		Log.d(TAG, "APPLICATION STARTED ");
		mApplicationStatus = Status.start;

		// Start, foreground and background all send the same request type 0; only the status set
		// just before differs.
		mTracker.getmRequest().sendRequest(0, null, false);
	}

    public void applicationRestart() {
		mTracker = Tracker.getInstance(mContext);

		if (mTracker.getmRequest() == null)
			mTracker.setmRequest(new RequestMCM(mContext, mTracker.getmEnvironment(), Tracker.getInstance(mContext).getPem()));

		mTracker.getmRequest().setmStartDate(new Date());
		mTracker.getmRequest().initRequestPeriod();
		Log.d(TAG, "APPLICATION FOREGROUND");
		mApplicationStatus = Status.foreground;

		mTracker.getmRequest().sendRequest(0, null, false);
	}
	
	public void applicationStop() {
		mTracker = Tracker.getInstance(mContext);

		checkNotificationTimeStamp();//Solo se comprueba al parar

		// Location tracking stops whenever the last started activity stops.
		mTracker.getmUserData().stopTrackingLocation();
		mApplicationStatus = Status.background;
		Log.d(TAG, "APPLICATION BACKGROUND");
		mTracker.getmRequest().sendRequest(0, null, false);
		if (mTracker.getmRequest() != null) {
			mTracker.getmRequest().stopRequestPeriod();
		}
	}
	
	public Activity getmActivityPresent() {
		return mActivityPresent;
	}

	public Status getmApplicationStatus() {
		return mApplicationStatus;
	}

	public String getmCustomEventName() {
		return mCustomEventName;
	}

	public void setmApplicationStatus(Status status){
		this.mApplicationStatus = status;
	}

	public void setmCustomEventName(String eventName) {
		this.mCustomEventName = eventName;
	}

    public enum Status {
		start, stop, background,foreground, notifReceived, destroy, pageview, namepageview, sell, search, tap, custom
	}

}
