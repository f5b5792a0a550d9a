/*
 * Payload pairing an app id and a device udid with an active flag. All three are set by the
 * constructor and can be changed through setters, and no value is checked, so nulls pass through.
 */
package com.daltetra.mcmsdk.datamodel;

import java.io.Serializable;

public class EnableNotificationsData implements Serializable {

	private String appId;
	private String udid;
	private boolean active;
	
	public EnableNotificationsData(String appId, String udid, boolean active) {
		super();
		this.appId = appId;
		this.udid = udid;
		this.active = active;
	}
	
	public String getAppId() {
		return appId;
	}
	public String getUdid() {
		return udid;
	}
	public boolean isActive() {
		return active;
	}
	public void setActive(boolean active) {
		this.active = active;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setUdid(String udid) {
		this.udid = udid;
	}
	
	
}
