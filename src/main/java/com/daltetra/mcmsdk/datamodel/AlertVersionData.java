/*
 * Holds the version-alert settings and shows the alert dialog they describe. showAlert compares
 * the alert's version with the installed app version taken from the Tracker singleton and builds
 * an AlertDialog whose buttons depend on the two int flags. It reports through the optional
 * IAlertVersionAction whether the dialog was shown and which button was pressed. The flags use 1
 * for enabled; any other value counts as disabled.
 */
package com.daltetra.mcmsdk.datamodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.interfaces.IAlertVersionAction;
import com.daltetra.mcmsdk.utils.CompareVersions;
import com.daltetra.mcmsdk.utils.Log;
import com.daltetra.mcmsdk.utils.Utils;

import java.io.Serializable;

public class AlertVersionData implements Serializable {

	private int activeAlert;
	private String appVersion;
	private String messageAlert;
    private int  activeButtonContinue;
    private int  activeButtonUpdate;
    private String urlUpdate;
    public static final String TAG = AlertVersionData.class.getSimpleName();

	public String getAppVersion() {
		return appVersion;
	}
	
	public String getMessageAlert() {
		return messageAlert;
	}
	
	public String getUrlUpdate() {
		return urlUpdate;
	}
	public int isActiveAlert() {
		return activeAlert;
	}

	public int isActiveButtonContinue() {
		return activeButtonContinue;
	}

	public int isActiveButtonUpdate() {
		return activeButtonUpdate;
	}

	/**
	 * Opens urlUpdate with an ACTION_VIEW intent. FLAG_ACTIVITY_NEW_TASK is set because aContext
	 * need not be an Activity, and starting an activity from a non-Activity context requires that
	 * flag.
	 */
	private void actualizarApp(Context aContext) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW);
		browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		browserIntent.setData(Uri.parse(urlUpdate));
		aContext.startActivity(browserIntent);
	}
	
	public void setActiveAlert(int activeAlert) {
		this.activeAlert = activeAlert;
	}

	public void setActiveButtonContinue(int activeButtonContinue) {
		this.activeButtonContinue = activeButtonContinue;
	}

	public void setActiveButtonUpdate(int activeButtonUpdate) {
		this.activeButtonUpdate = activeButtonUpdate;
	}
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	
	public void setMessageAlert(String messageAlert) {
		this.messageAlert = messageAlert;
	}
	
	public void setUrlUpdate(String urlUpdate) {
		this.urlUpdate = urlUpdate;
	}
	
	public void showAlert(final Activity aActivity, final Context aContext, final IAlertVersionAction iAlertVersionAction) {


		String vtitle =Utils.getString(aContext,"alert_version_title","Alerta Versión");
		String vokButton =Utils.getString(aContext,"alert_version_ok","Actualizar");
		String vcancelButton =Utils.getString(aContext,"alert_version_cancel","Continuar");
		try {

			String version = Tracker.getInstance(aContext).getmApplication()
					.getmAppVersion();
			Log.i(TAG, "Version de la App: " + version + " versión de la alerta " + appVersion);
			// All three conditions must hold: the alert flag is 1, CompareVersions.str1BiggerStr2
			// accepts the alert version against the installed one, and there is a message.
			// Otherwise nothing is shown and the callback hears false.
			if (activeAlert == 1
					&& CompareVersions.str1BiggerStr2(appVersion, version)
					&& messageAlert != null) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(aActivity);
				alertDialog.setTitle(vtitle);
				alertDialog.setMessage(messageAlert);
				if (activeButtonContinue == 1) {
					// The positive slot carries the continue label (vcancelButton); pressing it
					// only dismisses the dialog and notifies the callback.
					alertDialog.setPositiveButton(vcancelButton, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (iAlertVersionAction != null) {
								iAlertVersionAction.onAlertVersionContinue();
							}
						}
					});
				}
				if (activeButtonUpdate == 1) {
					alertDialog.setNegativeButton(vokButton, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Order matters: the update page is launched before the calling
							// activity is finished, and the callback runs last.
							actualizarApp(aContext);
							aActivity.finish();
							if (iAlertVersionAction != null) {
								iAlertVersionAction.onAlertVersionUpdate();
							}
						}
					});
				}
				// With at least one button, the dialog cannot be dismissed by back or outside
				// taps. With no buttons it is cancelable, and cancelling ends the whole process
				// through System.exit(0).
				if(activeButtonUpdate == 1 || activeButtonContinue == 1) {
					alertDialog.setCancelable(false);
				} else {
					alertDialog.setCancelable(true);
					alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							System.exit(0);
						}

					});
				}
				alertDialog.show();
				if (iAlertVersionAction != null) {
					iAlertVersionAction.onAlertVersionShowed(true);
				}
			} else {
				if (iAlertVersionAction != null) {
					iAlertVersionAction.onAlertVersionShowed(false);
				}
			}

		}catch(Exception e) {
			// Any exception while building or showing the dialog, including one from the Tracker
			// lookup, is reported as not shown and then printed.
			if (iAlertVersionAction != null) {
				iAlertVersionAction.onAlertVersionShowed(false);
			}
			e.printStackTrace();
		}

	}

	@Override
	public String toString() {
		return "AlertVersionData [activeAlert=" + activeAlert + ", appVersion=" + appVersion + ", messageAlert="
				+ messageAlert + ", activeButtonContinue=" + activeButtonContinue + ", activeButtonUpdate="
				+ activeButtonUpdate + ", urlUpdate=" + urlUpdate + "]";
	}
}
