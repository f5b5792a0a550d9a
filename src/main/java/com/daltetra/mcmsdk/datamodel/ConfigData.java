/*
 * Serializable container for the configuration the SDK receives: ids, transcoder, date and
 * language strings, the proxy, splash screen and alert-version sections, a notifications deadline,
 * and two raw Gson JsonElement fields that are kept unparsed. Only sendAaid interprets data,
 * reading one flag out of configApp.
 */
package com.daltetra.mcmsdk.datamodel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;

public class ConfigData implements Serializable {
	private String appId;
	private JsonElement configApp;
	private String transcoder;
	private JsonElement advTracking;
	private String date;
	private String language;
	

	private ProxyData proxy;
	private SplashScreenData splashScreen;
	private AlertVersionData alert;
	/**
	 * A primitive long, so it reads 0 when never set.
	 */
	private long notificationsDeadLine;
	private static final String SEND_AAID = "send_aaid";
	public JsonElement getAdvTracking() {
		return advTracking;
	}
	public AlertVersionData getAlert() {
		return alert;
	}
	public String getAppId() {
		return appId;
	}
	public JsonElement getConfigApp() {
		return configApp;
	}
	public String getDate() {
		return date;
	}
	public String getLanguage() {
		return language;
	}
	public long getNotificationsDeadLine() {
		return notificationsDeadLine;
	}
	public ProxyData getProxy() {
		return proxy;
	}
	public SplashScreenData getSplashScreen() {
		return splashScreen;
	}
	public String getTranscoder() {
		return transcoder;
	}
	public void setAdvTracking(JsonElement advTracking) {
		this.advTracking = advTracking;
	}
	public void setAlert(AlertVersionData alert) {
		this.alert = alert;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setConfigApp(JsonElement configApp) {
		this.configApp = configApp;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public void setNotificationsDeadLine(long notificationsDeadLine) {
		this.notificationsDeadLine = notificationsDeadLine;
	}
	
	/**
	 * Returns true only when configApp is a JSON object whose "send_aaid" entry reads as boolean
	 * true. A null configApp or a missing key gives false, and so does any exception, such as
	 * configApp not being an object or the entry being an array, object or JSON null.
	 */
	public boolean sendAaid(){
		try{
			if(configApp!=null) {
				JsonObject jsonObject = configApp.getAsJsonObject();
				if (jsonObject.has(SEND_AAID)){
					return jsonObject.get(SEND_AAID).getAsBoolean();
				}
			}
		}catch(Exception e){

		}
		return false;
	}
	
	
	public void setProxy(ProxyData proxy) {
		this.proxy = proxy;
	}
	public void setSplashScreen(SplashScreenData splashScreen) {
		this.splashScreen = splashScreen;
	}
	public void setTranscoder(String transcoder) {
		this.transcoder = transcoder;
	}
	
	

}
