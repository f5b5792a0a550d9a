/*
 * Carries one push notification's message, identifiers, URL and extra parameters; every member is
 * a plain field with a getter and setter, so nothing is checked or derived here.
 */
package com.daltetra.mcmsdk.datamodel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * <strong>Description:</strong> PushNotification information<br>
 *
 */
public class MCMNotification implements Serializable {

    private String                  mMessage;
    private String                  mNotificationId;
    private String                  mRegId;
    private String                  mTrackingId;
    private String                  mURL;
    /**
     * The getter and setter pass this map by reference, so a caller that edits the returned map
     * changes the notification's own parameters.
     */
    private HashMap<String, Object> mParams;
    /**
     * A primitive int, so it reads 0 until setmLocalNotificationId is called, unlike the String
     * fields, which start as null.
     */
    private int                     mLocalNotificationId;

    public String getMessage() {
        return mMessage;
    }

    public String getRegId() {
        return mRegId;
    }

    public int getmLocalNotificationId() {
        return mLocalNotificationId;
    }

    public String getmNotificationId() {
        return mNotificationId;
    }

    public HashMap<String, Object> getmParams() {
        return mParams;
    }

    public String getmTrackingId() {
        return mTrackingId;
    }

    public String getmURL() {
        return mURL;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setRegId(String mRegId) {
        this.mRegId = mRegId;
    }

    public void setmLocalNotificationId(int mLocalNotificationId) {
        this.mLocalNotificationId = mLocalNotificationId;
    }

    public void setmNotificationId(String mNotificationId) {
        this.mNotificationId = mNotificationId;
    }

    public void setmParams(HashMap<String, Object> mParams) {
        this.mParams = mParams;
    }

    public void setmTrackingId(String mTrackingId) {
        this.mTrackingId = mTrackingId;
    }

    public void setmURL(String mURL) {
        this.mURL = mURL;
    }
}
