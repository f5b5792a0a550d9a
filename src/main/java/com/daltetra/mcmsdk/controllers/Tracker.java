/*
 * Holds the SDK's shared state: device, app, system and user data, tracking flags, the environment
 * and one lazily built RequestMCM, set up once by the private constructor. getInstance or
 * initializeWithParams must be called first, because each stores the Context that the field
 * initializers and init steps read, and whichever runs first decides the McmParams. After
 * construction, the Firebase token callback sends request type 2, and startConfig fetches the
 * remote configuration. onFinishConfigFile stores that configuration, which enables the
 * notification deadline, the AAID lookup and version alerts. ApplicationLifecycleController calls
 * back into this object for its request and settings.
 */
package com.daltetra.mcmsdk.controllers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.daltetra.mcmsdk.datamodel.ApplicationClientData;
import com.daltetra.mcmsdk.datamodel.ConfigData;
import com.daltetra.mcmsdk.datamodel.DeviceFeaturesData;
import com.daltetra.mcmsdk.datamodel.MCMNotification;
import com.daltetra.mcmsdk.datamodel.McmParams;
import com.daltetra.mcmsdk.datamodel.MobileSystemData;
import com.daltetra.mcmsdk.datamodel.UserData;
import com.daltetra.mcmsdk.interfaces.IAlertVersionAction;
import com.daltetra.mcmsdk.interfaces.IConfigFileFinish;
import com.daltetra.mcmsdk.interfaces.IConfigurationWSFinish;
import com.daltetra.mcmsdk.interfaces.IGetAllNotifications;
import com.daltetra.mcmsdk.interfaces.IGetInbox;
import com.daltetra.mcmsdk.interfaces.INotificationsActivateAction;
import com.daltetra.mcmsdk.interfaces.INotificationsActived;
import com.daltetra.mcmsdk.interfaces.IReadInbox;
import com.daltetra.mcmsdk.io.RequestMCM;
import com.daltetra.mcmsdk.utils.EnvironmentEnum;
import com.daltetra.mcmsdk.utils.Log;
import com.daltetra.mcmsdk.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Interceptor;

public class Tracker implements IConfigFileFinish{
	
	public static final String TAG = Tracker.class.getSimpleName();
	
	//Controllers for Activities, Tracking, Notifications
	private ApplicationLifecycleController mApplicationLifecycle;
	private FirebaseAnalytics mTrackerFA;
	/**
	 * Static and replaced on every getInstance or initializeWithParams call, so the latest
	 * caller's Context is the one every method uses afterwards.
	 */
	private static Context mContext;
	//Data Objects Model
	private static Tracker mInstance;
	private DeviceFeaturesData mDevice;
	private ApplicationClientData mApplication;
	private MobileSystemData mSystem;
	private UserData mUserData;
	private MCMNotification mMCMNotification;
	private EnvironmentEnum mEnvironment = EnvironmentEnum.PRO;
	private RequestMCM mRequest;
	private IAlertVersionAction mIAlertVersionAction;
	private IConfigurationWSFinish mIConfigurationWSFinish;
	private boolean mActivateGAEvents;
	private boolean mActivateMO2OEvents;
	private ConfigData mConfigData;
	private String pem;

	private static boolean disableDialogNotification;
	private Context WebNotifContext;
	private Context notifCloseContext;
        
	private String mAaid;
	private FirebaseApp firebaseApp;
	/**
	 * Field initializers run before the constructor body and read the static mContext, so it must
	 * be set before new Tracker runs, as both factories do. The last notification id is loaded
	 * from the same mo2o_config file that ApplicationLifecycleController clears.
	 */
	private SharedPreferences prefs = mContext.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE);
	private String mIdLastNotificationMo2o = prefs.getString("notification_id", "");
	private boolean appStarted = false;
	private boolean deleteNotificationId = true;

	/**
	 * Reads the advertising id off the main thread. mAaid is reset to an empty string first, so
	 * any caught failure leaves it empty and only logs the reason.
	 */
	private class GetGAIDTask extends AsyncTask<String, Integer, String> {
	     @Override
		 protected String doInBackground(String... params) {
		 	 String error = null;
			 mAaid = "";
	    	 try {
	    		 Log.d(TAG, "initAAID...");
				 AdvertisingIdClient.Info adInfo = null;
				 adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext);
				 if (adInfo != null && adInfo.getId() != null)
					 mAaid = adInfo.getId();
			 }catch (NoClassDefFoundError e) {
				 error = "Not posible get AAID: NoClassDefFoundError: "+e.getMessage();

			 } catch (IllegalStateException e) {
				 error = "Not posible get AAID: IllegalStateException";

			 } catch (GooglePlayServicesRepairableException e) {
				 error = "Not posible get AAID: GooglePlayServicesRepairableException";

			 } catch (IOException e) {
				 error = "Not posible get AAID: old version of the service doesn't support getting AdvertisingId";

			 } catch (GooglePlayServicesNotAvailableException e) {
				 error = "Not posible get AAID: Google Play Services Not Available";

			 } catch (Exception e) {
				 Log.e("Can not get AAID: "+e.getMessage());
				 e.printStackTrace();

			 } finally {
			 	if (error != null)
					Log.e(error);
			 }

			 return mAaid;
	     }

	     @Override
	     protected void onPostExecute(String aaid) {
	    	 // Writes the result again on the main thread; it is the value doInBackground already
	    	 // stored.
	    	 mAaid = aaid;
	     }
   }

	
	/**
	 * The init steps run in order inside one try block. An exception in any step is logged and the
	 * remaining steps are skipped, leaving their fields unset. The environment is set before
	 * anything builds a RequestMCM through getmRequest.
	 */
	private Tracker(McmParams params){
		try {
			this.pem = params.getPem();
			// Null interceptors become an empty array, so later RequestMCM constructions get an
			// empty array rather than null.
			this.interceptors = params.getInterceptors()==null? new Interceptor[]{}
											: params.getInterceptors();
			this.interceptorMode = params.getInterceptorMode();
			Log.DEBUG_MODE = Utils.getBoolean(mContext, "logcat_enabled", false);

			initApplicationInfo(params.getIdApp());
			initEnvironment();
			initSystemInfo();
			initDeviceInfo();
			initUserData();
			initModulesMCM();
			initGCMData();
			initTrackingOptions();
			initToken();
		
		} catch (Exception e) {
			Log.e(TAG,e.getMessage());
		}
	}
	
	/**
	 * Creates the singleton with default McmParams only if initializeWithParams has not run; later
	 * calls just swap the stored Context.
	 */
	public static Tracker getInstance(Context context){
		mContext = context;
		if(mInstance == null){
			mInstance = new Tracker(new McmParams());
			Log.d(TAG,"MCM SDK started. Version 6.9.0");
		}
		return mInstance;
	}
	
	private void initAaid(){
		new GetGAIDTask().execute();
	}
	
	private void initApplicationInfo(String appId) throws PackageManager.NameNotFoundException{
			Log.d(TAG, "initApplicationInfo...");
		mApplication = new ApplicationClientData(mContext, appId);
	}
	
	private void initDeviceInfo(){
			Log.d(TAG, "initDeviceInfo...");
		mDevice = new DeviceFeaturesData(mContext);
	}
	
	private void initEnvironment(){
		//Get environment
		mEnvironment = EnvironmentEnum.isEnvironmentEnabled(Utils.getString(mContext, "env", "pro"));//Default pro

		// When the lookup of the env setting returns null, PRO is used instead.
		if (mEnvironment==null)
			mEnvironment = EnvironmentEnum.PRO;

			Log.d(TAG,"initEnvironment..."+mEnvironment.toString());
	}
	
	private void initGCMData(){
			Log.d(TAG,"initGCMData...");
		mMCMNotification = new MCMNotification();
	}
	
	private void initModulesMCM(){
			Log.d(TAG,"initModulesMCM...");
		mApplicationLifecycle = new ApplicationLifecycleController(mContext);
	}
	
	private void initSystemInfo(){
			Log.d(TAG,"initSystemInfo...");
		mSystem = new MobileSystemData();
	}
	
	private void initToken(){
		Log.d(TAG, "initToken...");
		//Firebase Cloud Messaging token
		FirebaseApp.initializeApp(mContext);
		// A failed, null or empty token result is ignored. Otherwise the token goes into a fresh
		// notification object that replaces the current one, and request type 2 is sent.
		FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
			@Override
			public void onComplete(Task<String> task) {
				if (task.isSuccessful()){
					if (task.getResult() != null && !task.getResult().isEmpty()) {
						Log.i(TAG, "FirebaseMessaging: " + task.getResult());
						MCMNotification notification = new MCMNotification();
						notification.setRegId(task.getResult());
						setmMCMNotification(notification);
						getmRequest().sendRequest(2, null, false);
					}
				}
			}
		});
	}
	
	private void initTrackingOptions(){
		Log.d(TAG,"initTrackingOptions...");
		// Each flag defaults to false when its setting is absent, so MO2O tracking, Firebase
		// Analytics and the disabled-dialog option are all off unless configured.
		mActivateMO2OEvents = Utils.getBoolean(mContext, "mo2o_tracking_enabled", false);
		Log.d(TAG, "[initTrackingOptions] Tracker MO2O " + mActivateMO2OEvents);
		mActivateGAEvents = Utils.getBoolean(mContext, "firebase_analytics_enabled", false);
		Log.d(TAG,"[initTrackingOptions] Tracker FirebaseAnalytics " + mActivateGAEvents);
		disableDialogNotification = Utils.getBoolean(mContext, "dialog_notification_disabled", false);
		Log.d(TAG,"[initDialogOptions] DIALOG_DISABLED " + disableDialogNotification);
		if(mActivateGAEvents){
			try{
				mTrackerFA = FirebaseAnalytics.getInstance(mContext);
			} catch (Exception e){
				Log.d(TAG,"[initTrackingOptions] Tracker GA Error "+e.getMessage());
			} catch (NoClassDefFoundError e){
				Log.e("Google Analytics library not found");
			}
		}
	}
	
	private void initUserData(){
			Log.d(TAG,"initUserData...");
		mUserData = new UserData(mContext, Utils.getBoolean(mContext, "location_tracking_enabled", false));
	}

	private McmParams.InterceptorMode interceptorMode;
	private Interceptor[] interceptors;

	/**
	 * Must run before any getInstance call to take effect: once the singleton exists, the params
	 * passed here are ignored and only the Context is updated.
	 */
	public static void initializeWithParams(Context context, McmParams params){
		mContext = context;
		if(mInstance == null){
			mInstance = new Tracker(params);
			Log.d(TAG,"MCM SDK started. Version 6.9.0");
		}
	}

	public void activateNotifications(INotificationsActivateAction iNotificationsActivateAction, boolean activate){
		if (iNotificationsActivateAction!=null){
			Log.d(TAG,"Activate notifications "+activate);
			getmRequest().setNotificationsActivated(iNotificationsActivateAction, activate);
		}
	}
	
	/**
	 * Needs an activity started through ApplicationLifecycleController, otherwise no alert is
	 * shown. The alert data is the one assigned by the last non-null config in onFinishConfigFile.
	 */
	public void doAlertVersionUpdate(){
		if(this.mApplicationLifecycle.getmActivityPresent()!=null){
			this.mApplication.getmAlertVersionData().showAlert(this.mApplicationLifecycle.getmActivityPresent(), mContext, mIAlertVersionAction);
		}
	}
	
	public String getAaid() {
		return mAaid;
	}

	public void getAllNotifications(IGetAllNotifications iGetAllNotifications, int limit){
		if (iGetAllNotifications!=null){
			Log.d(TAG,"Getting ALL notifications, including chat, LIMIT "+limit+" ...");
			getmRequest().getAllNotifications(iGetAllNotifications, limit);
		}
	}

	public String getGAUserId() {
		// Get user Id mo2o
		return mContext.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE).getString("userIdGA", null);
	}

	public String getIdLastNotificationMo2o() {
		return mIdLastNotificationMo2o;
    	}

	public void getInboxNotifications(IGetInbox iGetInbox, int limit){
		if (iGetInbox!=null){
			Log.d(TAG,"Getting INBOX notifications, excluding chat, LIMIT "+limit+" ...");
			getmRequest().getNotificationsInbox(iGetInbox, limit);
		}
	}

	public String getMo2oConfigApp() {
		return mConfigData == null || mConfigData.getConfigApp() == null? "" : mConfigData.getConfigApp().toString();
	}

	public String getMo2oTranscoderUrl() {
		return mConfigData == null? "" : mConfigData.getTranscoder();
	}

	public Context getNotifCloseContext() {
		return notifCloseContext;
	}

	/**
	 * Returns 0 until a config arrives, and ApplicationLifecycleController treats 0 as a request
	 * for its three-day default.
	 */
	public long getNotificationsDeadLine() {
		if (this.mConfigData == null)
			return 0;

		return this.mConfigData.getNotificationsDeadLine();
	}

	public String getPem() {
		return pem;
	}
	public String getUserDoc() {
		// Get user doc
		return mContext.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE).getString("userDoc", null);
	}

    	public Context getWebNotifContext() {
        	return WebNotifContext;
    	}

    	public ApplicationClientData getmApplication() {
		return mApplication;
	}
	
	public ApplicationLifecycleController getmApplicationLifecycle() {
		// Built on demand when the constructor never reached initModulesMCM, so this getter never
		// returns null.
		if(mApplicationLifecycle == null){
			mApplicationLifecycle = new ApplicationLifecycleController(mContext);
		}
		return mApplicationLifecycle;
	}
	
	public DeviceFeaturesData getmDevice() {
		return mDevice;
	}

	public EnvironmentEnum getmEnvironment() {
		return mEnvironment;
	}
	
	public IAlertVersionAction getmIAlertVersionAction() {
		return mIAlertVersionAction;
	}

	public IConfigurationWSFinish getmIConfigurationWSFinish() {
		return mIConfigurationWSFinish;
	}

	public MCMNotification getmMCMNotification() {
		if(mMCMNotification==null){
			mMCMNotification = new MCMNotification();
		}
		return mMCMNotification;
	}

	public RequestMCM getmRequest() {
		// Built lazily on first use. Only InterceptorMode ALL gives this shared request the
		// interceptors; every other mode builds it without them.
		if (mRequest==null)
			mRequest = (this.interceptorMode == McmParams.InterceptorMode.ALL) ?
									new RequestMCM(mContext, getmEnvironment(), this.pem, this.interceptors) :
									new RequestMCM(mContext, getmEnvironment(), this.pem);
		return mRequest;
	}

	public MobileSystemData getmSystem() {
		return mSystem;
	}

	public FirebaseAnalytics getmTrackerFA() {
		return mTrackerFA;
	}

	public UserData getmUserData() {
		return mUserData;
	}

	/**
	 * Does nothing when the lifecycle controller was never created; behaves the same as
	 * registerHybridApplication.
	 */
	public void initApp() {
		if(this.mApplicationLifecycle!=null){
			this.mApplicationLifecycle.applicationStart();
		}
	}

	public boolean isAppStarted() {
		return appStarted;
	}

	public boolean isDeleteNotificationId() {
		return deleteNotificationId;
	}

	public boolean isDisableDialogNotification() {
		return disableDialogNotification;
	}

	public void isNotificationsActivated(INotificationsActived iNotificationsActived){
		if (iNotificationsActived!=null){
			Log.d(TAG,"Getting notifications flag active ...");
			getmRequest().isNotificationsActivated(iNotificationsActived);
		}
	}

	public boolean ismActivateGAEvents() {
		return mActivateGAEvents;
	}

	public boolean ismActivateMO2OEvents() {
		return mActivateMO2OEvents;
	}

	@Override
	public void onFinishConfigFile(ConfigData result) {
		// A null result is stored too, clearing any earlier config, and is reported to the
		// listener as false.
		mConfigData = result;
        if (mConfigData != null) {
            this.mConfigData = result;
            //Assign mo2o configuration
            mApplication.setmAlertVersionData(result.getAlert());
			if (mIConfigurationWSFinish!= null)
				this.mIConfigurationWSFinish.onFinishConfigurationWS(true);
			//Get AAID
			if (this.mConfigData.sendAaid())
				initAaid();
        } else {
			if (mIConfigurationWSFinish!= null)
				this.mIConfigurationWSFinish.onFinishConfigurationWS(false);
        }
	}

	public void readInboxNotification(IReadInbox iReadInbox, String idNotification){
		if (iReadInbox!=null && !TextUtils.isEmpty(idNotification)){
			Log.d(TAG,"Reading notification "+idNotification);
			getmRequest().setNotificationRead(iReadInbox, idNotification);
		}
	}

	public void readInboxNotifications(IReadInbox iReadInbox, ArrayList<String> idNotifications){
		if (iReadInbox!=null && idNotifications!= null && idNotifications.size() > 0){
			// Joins the ids with commas, e.g. ["a", "b"] becomes "a,b", and sends them through the
			// same call as a single read. A null or empty list sends nothing.
			String idList = TextUtils.join(",", idNotifications);
			Log.d(TAG,"Reading notifications "+idList);
			getmRequest().setNotificationRead(iReadInbox, idList);
		}
	}

	public void registerHybridApplication(){
		if(this.mApplicationLifecycle!=null){
			this.mApplicationLifecycle.applicationStart();
		}
	}

	public void setAppStarted(boolean appStarted) {
		this.appStarted = appStarted;
	}

	public void setDeleteNotificationId(boolean deleteNotificationId) {
		this.deleteNotificationId = deleteNotificationId;
	}

	public void setGAUserId(String id) {
		SharedPreferences.Editor prefsEditor = mContext.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE).edit();
		// A null or whitespace-only id removes the key instead of saving it; commit writes
		// synchronously before returning.
		if (id!=null && id.trim().length() != 0)
			prefsEditor.putString("userIdGA", id);
		else
			prefsEditor.remove("userIdGA");

		prefsEditor.commit();
	}

	public void setIdLastNotificationMo2o(String mIdLastNotificationMo2o) {
		this.mIdLastNotificationMo2o = mIdLastNotificationMo2o;
    	}

    	public void setNotifCloseContext(Context notifCloseContext) {
        	this.notifCloseContext = notifCloseContext;
    	}

    	public void setNotificationsDeadLine(long notificationsDeadLine) {
		// Only valid after onFinishConfigFile has stored a non-null config, since the value is
		// written into mConfigData.
		this.mConfigData.setNotificationsDeadLine(notificationsDeadLine);
	}

	public void setUserDoc(String doc) {
		SharedPreferences.Editor prefsEditor = mContext.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE).edit();

		if (doc!=null && doc.trim().length() != 0){
			prefsEditor.putString("userDoc", doc);

		}else{
			prefsEditor.remove("userDoc");
		}

		// Uses request type 2, the same call made when a new messaging token arrives.
		prefsEditor.commit();

		//Send doc
		getmRequest().sendRequest(2, null, false);
	}

	public void setWebNotifContext(Context webNotifContext) {
		WebNotifContext = webNotifContext;
	}

	public void setmActivateGAEvents(boolean activateGAEvents) {
		mActivateGAEvents = activateGAEvents;
	}

	public void setmActivateMO2OEvents(boolean activateMO2OEvents) {
		mActivateMO2OEvents = activateMO2OEvents;
	}

	public void setmIAlertVersionAction(IAlertVersionAction iAlertVersionAction){
		this.mIAlertVersionAction = iAlertVersionAction;
	}

	public void setmIConfigurationWSFinish(IConfigurationWSFinish iConfigurationWSFinish) {
		this.mIConfigurationWSFinish = iConfigurationWSFinish;
	}

	public void setmMCMNotification(MCMNotification mMCMNotification) {
		this.mMCMNotification = mMCMNotification;
	}

	public void setmRequest(RequestMCM mRequest) {
		this.mRequest = mRequest;
	}

	public void setmTrackerFA(FirebaseAnalytics mTrackerFA) {
		this.mTrackerFA = mTrackerFA;
	}

    	public void setmUserData(UserData mUserData) {
		this.mUserData = mUserData;
	}

	public void startConfig(){
		//Get Config MO2O
		Log.d(TAG,"initConfigFile...");
		RequestMCM requestMCM;

		// Outside ALL mode, a separate RequestMCM that carries the interceptors fetches the
		// config, while the shared request stays without them. The result comes back through
		// onFinishConfigFile.
		if (interceptorMode == McmParams.InterceptorMode.ALL)
			requestMCM = getmRequest();
		else
			requestMCM = new RequestMCM(mContext, getmEnvironment(), this.pem, this.interceptors);

		requestMCM.getConfigFile(this);
	}
}
