/*
 * Holds one inbox notification as plain strings plus an untyped parameters value, and turns that
 * value into a JSONObject on demand. The setters and getters only store and return fields. The one
 * method with logic is getParameters, which reads the parameters field and builds a new JSONObject
 * on each call, so changes to that result do not reach the stored value.
 */
package com.daltetra.mcmsdk.datamodel;

import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <strong>Description:</strong> Inbox notification information<br>
 *
 */
public class InboxNotificationMo2o implements Serializable {
    /**
     * Exposed through getIdNotification and setIdNotification; a reflection-based mapper such as
     * Gson matches on this field name rather than on the accessor names.
     */
    private String idstatsMobileAppsPushNotifications;
    private String idglobalContent;
    private String idcampaign;

    private String token;
    /**
     * Typed as Object because its shape is not fixed: when Gson fills an Object field from a JSON
     * object it stores a LinkedTreeMap, and getParameters depends on that.
     */
    private Object appPushNotificationsParameters;

    private String udid;
    private String alert;
    private String badge;
    private String sound;
    private String readOnDevice;
    private String openedOnDevice;
    private String dateTime;
    private String dateTimeReadOnDevice;

    public String getAlert() {
        return alert;
    }
    public String getBadge() {
        return badge;
    }
    public String getDateTime() {
        return dateTime;
    }
    public String getDateTimeReadOnDevice() {
        return dateTimeReadOnDevice;
    }
    public String getIdNotification() {
        return idstatsMobileAppsPushNotifications;
    }
    public String getIdcampaign() {
        return idcampaign;
    }
    public String getIdglobalContent() {
        return idglobalContent;
    }
    public Object getNotificationsParameters() {
        return appPushNotificationsParameters;
    }
    public String getOpenedOnDevice() {
        return openedOnDevice;
    }
    /**
     * Copies each map entry into a fresh JSONObject; any other value, including null, yields an
     * empty object rather than null.
     */
    public JSONObject getParameters() {
        JSONObject json = new JSONObject();
        if(appPushNotificationsParameters instanceof LinkedTreeMap) {
            Set set = ((LinkedTreeMap) appPushNotificationsParameters).entrySet();
            for (Object aSet : set) {
                // The try sits inside the loop, so one rejected entry is logged and skipped while
                // the rest are still copied; org.json throws JSONException for a null key or a
                // non-finite number.
                try {
                    Map.Entry e = (Map.Entry) aSet;
                    // Keys are cast to String; a null value makes put drop the key instead of
                    // storing it.
                    json.put((String) e.getKey(), e.getValue());
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return json;
    }
    public String getReadOnDevice() {
        return readOnDevice;
    }
    public String getSound() {
        return sound;
    }
    public String getToken() {
        return token;
    }
    public String getUdid() {
        return udid;
    }
    public void setAlert(String alert) {
        this.alert = alert;
    }
    public void setBadge(String badge) {
        this.badge = badge;
    }
    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
    public void setDateTimeReadOnDevice(String dateTimeReadOnDevice) {
        this.dateTimeReadOnDevice = dateTimeReadOnDevice;
    }
    public void setIdNotification(String idstatsMobileAppsPushNotifications) {
        this.idstatsMobileAppsPushNotifications = idstatsMobileAppsPushNotifications;
    }
    public void setIdcampaign(String idcampaign) {
        this.idcampaign = idcampaign;
    }
    public void setIdglobalContent(String idglobalContent) {
        this.idglobalContent = idglobalContent;
    }
    public void setNotificationsParameters(Object notificationsParameters) {
        this.appPushNotificationsParameters = notificationsParameters;
    }
    public void setOpenedOnDevice(String openedOnDevice) {
        this.openedOnDevice = openedOnDevice;
    }
    public void setReadOnDevice(String readOnDevice) {
        this.readOnDevice = readOnDevice;
    }
    public void setSound(String sound) {
        this.sound = sound;
    }
    public void setToken(String token) {
        this.token = token;
    }
    public void setUdid(String udid) {
        this.udid = udid;
    }
}
