/*
 * Supplies location and network details for the current user. The local IP address and user agent
 * are read once in the constructor, while latitude and longitude are asked of a GPSService on each
 * read.
 */
package com.daltetra.mcmsdk.datamodel;

import android.content.Context;

import com.daltetra.mcmsdk.services.GPSService;
import com.daltetra.mcmsdk.utils.Utils;

import java.io.Serializable;

/**
 * <strong>Description:</strong> User location and network information<br>
 *
 */
public class UserData implements Serializable {

    private Context     mContext;
    private GPSService  mGPSService;
    private boolean     mGPSActivate;
    private String      mLatitude;
    private String      mLongitude;
    private String      mIPLocal;
    private String      mUserAgent;

    /**
     * Creates the GPSService at once with the given flag, which is kept so startTrackigLocation
     * can build a replacement with the same setting.
     */
    public UserData(Context context, boolean gpsActivate){
        mContext = context;
        mGPSActivate = gpsActivate;
        mGPSService = new GPSService(mContext, mGPSActivate);
        this.mIPLocal = Utils.getLocalIpAddress();
        this.mUserAgent = Utils.getUA();
    }

    /**
     * Queries the current service on each call and caches the answer in mLatitude; getLongitude
     * works the same way.
     */
    public String getLatitude() {
        mLatitude = mGPSService.getLatitude();
        return mLatitude;
    }

    public String getLongitude() {
        mLongitude = mGPSService.getLongitude();
        return mLongitude;
    }

    public String getmIPLocal() {
        return mIPLocal;
    }

    public String getmUserAgent() {
        return mUserAgent;
    }

    public void setmIPLocal(String mIPLocal) {
        this.mIPLocal = mIPLocal;
    }

    public void setmUserAgent(String mUserAgent) {
        this.mUserAgent = mUserAgent;
    }

    /**
     * Stops the previous GPSService and replaces it, and reads a fresh position from
     * the new one.
     */
    public void startTrackigLocation(){
        mGPSService.stopUsingGPS();
        mGPSService = new GPSService(mContext, mGPSActivate);
        mLatitude = mGPSService.getLatitude();
        mLongitude = mGPSService.getLongitude();
    }

    /**
     * Stops the service but keeps it, so later getLatitude calls still query the stopped one until
     * startTrackigLocation replaces it.
     */
    public void stopTrackingLocation(){
        mGPSService.stopUsingGPS();
    }

}
