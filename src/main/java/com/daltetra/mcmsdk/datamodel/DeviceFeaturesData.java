/*
 * Takes a one-time snapshot of device properties in its constructor: the ANDROID_ID secure
 * setting, brand, manufacturer and model from Build, and device id, MCC, MNC, Wi-Fi state and
 * screen size from Utils helpers. Nothing is refreshed afterwards except through the setters. A
 * later network or display change is therefore not reflected until a new instance is built or a
 * setter is called.
 */
package com.daltetra.mcmsdk.datamodel;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.daltetra.mcmsdk.utils.Log;
import com.daltetra.mcmsdk.utils.Utils;

import java.io.Serializable;

public class DeviceFeaturesData implements Serializable{
	
	private String mDeviceUDID;
	private String mDeviceBrand;
	private String mDeviceManufacturer;
	private String mDeviceModel;
	private String mDeviceId;
	private String mMCC;
	private String mMNC;
	private boolean mWifiConnected;
	private String mPixelWidth;
	private String mPixelHeight;
	public static final String TAG = DeviceFeaturesData.class.getSimpleName();

	/**
	 * Each step logs its label before running. If a helper throws, the exception leaves the
	 * constructor, and the last logged label shows which lookup was in progress.
	 */
	public DeviceFeaturesData(Context context) {
		//Obtenemos UDID
		Log.d(TAG,"UDID...");
		this.mDeviceUDID=Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		
		//Obtenemos brand
		Log.d(TAG,"BRAND....");
		this.mDeviceBrand=Build.BRAND;
		
		//Obtenemos manufacturer
		Log.d(TAG,"MANUFACTURER....");
		this.mDeviceManufacturer=Build.MANUFACTURER;
		
		//Obtenemos model
		Log.d(TAG,"MODEL....");
		this.mDeviceModel=Build.MODEL;
		
		//Obtenemos DeviceId
		Log.d(TAG,"DEVICE ID....");
		this.mDeviceId=Utils.getDeviceId(context);
		
		//Obtenemos MCC
		Log.d(TAG,"MCC....");
		this.mMCC=Utils.getMCC(context);
		
		//Obtenemos MNC
		Log.d(TAG,"MCN....");
		this.mMNC=Utils.getMNC(context);
		
		//Obtenemos si usa wifi
		Log.d(TAG,"IS WIFI CONECTED....");
		// Only a boolean captured at construction time; ismWifiConnected returns this stored
		// value, not the current connection state.
		this.mWifiConnected=Utils.isWifiConnect(context);
		
		//Obtenemos width
		Log.d(TAG,"PIXEL WIDTH....");
		// Width and height are stored as text through String.valueOf, so if the helper returns the
		// int 1080, the field holds "1080".
		this.mPixelWidth=String.valueOf(Utils.getPixelWidth(context));
		
		//Obtenemos height
		Log.d(TAG,"PIXEL HEIGHT....");
		this.mPixelHeight=String.valueOf(Utils.getPixelHeight(context));
	}

	public String getmDeviceBrand() {
		return mDeviceBrand;
	}

	public String getmDeviceId() {
		return mDeviceId;
	}

	public String getmDeviceManufacturer() {
		return mDeviceManufacturer;
	}

	public String getmDeviceModel() {
		return mDeviceModel;
	}

	public String getmDeviceUDID() {
		return mDeviceUDID;
	}

	public String getmMCC() {
		return mMCC;
	}

	public String getmMNC() {
		return mMNC;
	}

	public String getmPixelHeight() {
		return mPixelHeight;
	}

	public String getmPixelWidth() {
		return mPixelWidth;
	}

	public boolean ismWifiConnected() {
		return mWifiConnected;
	}

	public void setmDeviceBrand(String mDeviceBrand) {
		this.mDeviceBrand = mDeviceBrand;
	}

	public void setmDeviceId(String mDeviceId) {
		this.mDeviceId = mDeviceId;
	}

	public void setmDeviceManufacturer(String mDeviceManufacturer) {
		this.mDeviceManufacturer = mDeviceManufacturer;
	}

	public void setmDeviceModel(String mDeviceModel) {
		this.mDeviceModel = mDeviceModel;
	}

	public void setmDeviceUDID(String mDeviceUDID) {
		this.mDeviceUDID = mDeviceUDID;
	}

	public void setmMCC(String mMCC) {
		this.mMCC = mMCC;
	}

	public void setmMNC(String mMNC) {
		this.mMNC = mMNC;
	}

	public void setmPixelHeight(String mPixelHeight) {
		this.mPixelHeight = mPixelHeight;
	}

	public void setmPixelWidth(String mPixelWidth) {
		this.mPixelWidth = mPixelWidth;
	}

	public void setmWifiConnected(boolean mWifiConnected) {
		this.mWifiConnected = mWifiConnected;
	}

	

}
