/*
 * Assembles one record of device and app metrics. fillData copies values out of a Tracker, the
 * caller sets the remaining fields through setters, and toString renders everything as labelled
 * lines. MobileSellData extends it and reuses showJson and toString, so changes to the layout here
 * also shift the subclass output.
 */
package com.daltetra.mcmsdk.datamodel;

import com.daltetra.mcmsdk.controllers.Tracker;

import java.io.Serializable;

/**
 * <strong>Description:</strong> Mobile Metrics information<br>
 *
 */
public class MobileMetricsData implements Serializable {

    /**
     * Fields are filled in two groups: fillData sets the identity, device, network and user fields
     * from a Tracker, while status, runningSecs, isFirstRun, json, dateTime and installReferrer
     * are left for the caller to set.
     */
    private String id;
    private String udid;
    private String aaid;
    private String status;
    private String device;
    private String version;
    private String model;

    private String appVersion;
    private String SDKVersion;
    private String mnc;
    private String mcc;
    private String wifi;
    private String pixelWidth;
    private String pixelHeight;
    private String installReferrer;
    private String language;
    /**
     * The only primitive field here, so it prints as 0 rather than null when never set.
     */
    private long   runningSecs;

    private String isFirstRun;
    private String notificationId;
    private String userIdGA;
    private String userDoc;
    /**
     * Untyped so any payload can be attached; toString prints it through showJson.
     */
    private Object json;
    private String dateTime;

    /**
     * Pinned so serialized instances stay readable after the class changes; altering it breaks
     * reading data written with the old value.
     */
    private static final long serialVersionUID = 92L;

    /**
     * Overwrites every field it sets on each call, so calling it again refreshes the record from
     * the tracker's current state. The tracker's application, device and system objects must be
     * non-null, or the first getter call on them throws NullPointerException.
     */
    public void fillData(Tracker tracker){

        ApplicationClientData dataApplication = tracker.getmApplication();
        DeviceFeaturesData deviceFeaturesData = tracker.getmDevice();

        // The app id goes into the generic id field, and the manufacturer goes into device.
        this.setId(dataApplication.getmAppId());
        this.setUdid(deviceFeaturesData.getmDeviceUDID());
        this.setAaid(tracker.getAaid());
        this.setDevice(deviceFeaturesData.getmDeviceManufacturer());
        this.setVersion(tracker.getmSystem().getmOSVersion());
        this.setModel(deviceFeaturesData.getmDeviceModel());
        this.setAppVersion(dataApplication.getmAppVersion());
        // The SDK version comes from this literal, not from the tracker.
        this.setSDKVersion("6.9.0");
        this.setLanguage(dataApplication.getmLanguageCode());
        this.setMnc(deviceFeaturesData.getmMNC());
        this.setMcc(deviceFeaturesData.getmMCC());
        // The boolean is stored as a flag string: a connected Wi-Fi gives "1", anything else "0".
        this.setWifi((deviceFeaturesData.ismWifiConnected()? "1":"0"));
        this.setPixelWidth(deviceFeaturesData.getmPixelWidth());
        this.setPixelHeight(deviceFeaturesData.getmPixelHeight());
        this.setNotificationId(tracker.getIdLastNotificationMo2o());

        // Null user values become empty strings, so after fillData userDoc and userIdGA are never
        // null, while other tracker-derived fields such as aaid may still be.
        if(tracker.getUserDoc() != null){
            this.setUserDoc(tracker.getUserDoc());
        }else{
            this.setUserDoc("");
        }

        if(tracker.getGAUserId() != null){
            this.setUserIdGA(tracker.getGAUserId());
        }else{
            this.setUserIdGA("");
        }

    }

    public String getAaid() {
        return aaid;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDevice() {
        return device;
    }

    public String getId() {
        return id;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    public String getIsFirstRun() {
        return isFirstRun;
    }

    public Object getJson() {
        return json;
    }

    public String getMcc() {
        return mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public String getModel() {
        return model;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getPixelHeight() {
        return pixelHeight;
    }

    public String getPixelWidth() {
        return pixelWidth;
    }

    public long getRunningSecs() {
        return runningSecs;
    }

    public String getSDKVersion() {
        return SDKVersion;
    }

    public String getStatus() {
        return status;
    }

    public String getUdid() {
        return udid;
    }

    public String getUserDoc() {
        return userDoc;
    }

    public String getUserIdGA() {
        return userIdGA;
    }

    public String getVersion() {
        return version;
    }

    public String getWifi() {
        return wifi;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstallReferrer(String installReferrer) {
        this.installReferrer = installReferrer;
    }

    public void setIsFirstRun(String isFirstRun) {
        this.isFirstRun = isFirstRun;
    }

    public void setJson(Object json) {
        this.json = json;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setPixelHeight(String pixelHeight) {
        this.pixelHeight = pixelHeight;
    }

    public void setPixelWidth(String pixelWidth) {
        this.pixelWidth = pixelWidth;
    }

    public void setRunningSecs(long runningSecs) {
        this.runningSecs = runningSecs;
    }

    public void setSDKVersion(String SDKVersion) {
        this.SDKVersion = SDKVersion;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setUserDoc(String userDoc) {
        this.userDoc = userDoc;
    }

    public void setUserIdGA(String userIdGA) {
        this.userIdGA = userIdGA;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }

    /**
     * Returns null for a null argument, so string concatenation prints "null" just as it does for
     * the other fields; otherwise it relies on the object's own toString.
     */
    protected String showJson(Object json){
        if(json != null){
            return json.toString();
        } else return null;
    }

    /**
     * Builds one "label : value" line per field, joined by newlines, with null fields shown as
     * "null"; for example, wifi set by fillData on a connected device gives the line "wifi : 1".
     */
    @Override
    public String toString() {
        String data = "";
        data += "id : "+this.id;
        data += "\nudid : "+this.udid;
        data += "\naaid : "+this.aaid;
        data += "\ndevice : "+this.device;
        data += "\nversion "+this.version;
        data += "\nmodel : "+this.model;
        data += "\nrunningSecs : "+this.runningSecs;
        data += "\nappVersion : "+this.appVersion;
        data += "\nSDKVersion : "+this.SDKVersion;
        data += "\nlanguage : "+this.language;
        data += "\nstatus : "+this.status;
        data += "\nisFirstRun : "+this.isFirstRun;
        data += "\nmnc : "+this.mnc;
        data += "\nmcc : "+this.mcc;
        data += "\nwifi : "+this.wifi;
        data += "\npixelWidth : "+this.pixelWidth;
        data += "\npixelHeight : "+this.pixelHeight;
        data += "\nnotificationId : "+this.notificationId;
        data += "\nuserIdGA : "+this.userIdGA;
        data += "\nuserDoc : "+this.userDoc;
        data += "\njson : "+this.showJson(json);
        data += "\ndateTime : "+this.dateTime;
        data += "\ninstallReferrer : "+this.installReferrer;
        return data;
    }
}
