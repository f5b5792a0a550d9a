/*
 * Captures identity data about the host app when constructed: the API key, package name, version
 * name, application name, and the default locale's country and language codes. The setters let
 * these values be overwritten later, and the alert settings are attached separately through
 * setmAlertVersionData.
 */
package com.daltetra.mcmsdk.datamodel;

import android.content.Context;
import android.content.pm.PackageManager;

import com.daltetra.mcmsdk.utils.Log;
import com.daltetra.mcmsdk.utils.Utils;

import java.io.Serializable;
import java.util.Locale;

public class ApplicationClientData implements Serializable {
	
	private String mAppPackage;
	private String mAppVersion;
	private String mAppId;
	private String mAppName;
	private String mContryCode;
	private String mLanguageCode;
	private AlertVersionData mAlertVersionData;
	
	public ApplicationClientData(Context context, String aPE){
		
		 //Obtenemos AppID
		 if (aPE==null) {
			 // A null aPE means the key is read through Utils.getString with "0" as the default
			 // argument. "0" is then treated as the unset marker and only logged, so construction
			 // still completes.
			 mAppId=Utils.getString(context,"mo2o_api_key","0"); 
		 }else{
		 mAppId=aPE;
		 }
		 if (mAppId.equals("0")) {
			 Log.e("MO2O_KEY NOT SET");
		 }
		 
		 //Obtenemos AppPackage
		 mAppPackage=context.getPackageName();
		 
		//Obtenemos AppVersion
		 try {
			 // Concatenation with an empty string turns a null versionName into the text "null".
			 // If the package is not found, the exception is ignored and mAppVersion stays null.
			 mAppVersion=""+context.getPackageManager().getPackageInfo(mAppPackage, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		
		 //Obtenemos AppName
		 mAppName=Utils.getApplicationName(context);
		 
		//Obtenemos Country Code
		 mContryCode=Locale.getDefault().getCountry();
		 
		 //Obtenemos Language Code
		 mLanguageCode=Locale.getDefault().getLanguage().toUpperCase();
	 }

	public String getmAppId() {
		return mAppId;
	}
	
	public AlertVersionData getmAlertVersionData() {
		return mAlertVersionData;
	}

	public String getmAppName() {
		return mAppName;
	}
	public String getmAppPackage() {
		return mAppPackage;
	}
	public String getmAppVersion() {
		return mAppVersion;
	}
	public String getmContryCode() {
		return mContryCode;
	}
	public String getmLanguageCode() {
		return mLanguageCode;
	}
	public void setmAlertVersionData(AlertVersionData mAlertVersionData) {
		this.mAlertVersionData = mAlertVersionData;
	}
	public void setmAppId(String mAppId) {
		this.mAppId = mAppId;
	}
	public void setmAppName(String mAppName) {
		this.mAppName = mAppName;
	}
	public void setmAppPackage(String mAppPackage) {
		this.mAppPackage = mAppPackage;
	}
	public void setmAppVersion(String mAppVersion) {
		this.mAppVersion = mAppVersion;
	}
	public void setmContryCode(String mContryCode) {
		this.mContryCode = mContryCode;
	}
	public void setmLanguageCode(String mLanguageCode) {
		this.mLanguageCode = mLanguageCode;
	}

	
	
	
	



}
