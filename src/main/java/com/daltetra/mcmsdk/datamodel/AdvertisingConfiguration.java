/*
 * Plain serializable holder for an advertising setup: an app id, a configuration string, a
 * transcoder name and an on/off flag. Each is exposed through a getter and setter with no
 * validation, so any value, including null, is stored as given.
 */
package com.daltetra.mcmsdk.datamodel;

import java.io.Serializable;

public class AdvertisingConfiguration implements Serializable{

	private String appID;
	private String configApp;
	private String transcoder;
	private boolean active;
	public static final String TAG = AdvertisingConfiguration.class.getSimpleName();
	public String getAppID() {
		return appID;
	}
	public String getConfigApp() {
		return configApp;
	}
	public String getTranscoder() {
		return transcoder;
	}
	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
	public void setAppID(String appID) {
		this.appID = appID;
	}
	public void setConfigApp(String configApp) {
		this.configApp = configApp;
	}
	public void setTranscoder(String transcoder) {
		this.transcoder = transcoder;
	}



	

}
