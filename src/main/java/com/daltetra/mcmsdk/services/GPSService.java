/*
 * Tracks the device position through Android's LocationManager and keeps the latest fix both as a
 * Location and as latitude and longitude strings. The constructor starts tracking only when the
 * configuration flag is on and a location permission is granted. getLocation registers this object
 * as a listener on the main looper and seeds the cached values from a last-known fix.
 * onLocationChanged then overwrites the shared fields, and the getters read them back.
 * stopUsingGPS removes the listener that getLocation registered.
 */
package com.daltetra.mcmsdk.services;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.daltetra.mcmsdk.utils.Constants.GPS;
import com.daltetra.mcmsdk.utils.Log;

import androidx.core.content.ContextCompat;

/**
 * Clase que obtiene la localización del dispositivo
 */
public class GPSService implements LocationListener {

    /**
     * Used as the log tag in onLocationChanged.
     */
    public static final String TAG = GPSService.class.getSimpleName();

    // Context
    private final Context mContext;


    // Attibutes
    private boolean mGPSActivate;

    // flag for GPS status
    private boolean mIsGPSEnabled = false;

    // flag for network status
    private boolean mIsNetworkEnabled = false;

    // flag for location availability
    private boolean mCanGetLocation = false;

    // Location
    private Location mLocation;
    /**
     * The getters return these "0.0" defaults until a fix arrives, and they stay "0.0" if no
     * provider is enabled or permission is missing.
     */
    private String mLatitude = "0.0";
    private String mLongitude = "0.0";

    // Declaring a Location Manager
    private LocationManager mLocationManager;


    /**
     * Constructor
     *
     * @param context       context used to access location services
     * @param configuration whether location tracking is enabled
     */
    public GPSService(Context context, boolean configuration) {
        this.mContext = context;

        // The flag is stored before isGpsEnable reads it. If the check fails, no listener is
        // registered and mLocationManager stays null.
        mGPSActivate = configuration;
        if (isGpsEnable())
            getLocation();
    }


    // Check if gps is enable in the configuration and in permissions
    private boolean isGpsEnable() {
        // Either fine or coarse permission is enough to pass this check, together with the
        // configuration flag.
        return mGPSActivate &&
                (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }


    /**
     * Becomes true only after getLocation has found at least one enabled provider, and stays false
     * if getLocation never ran.
     */
    public boolean canGetLocation() {
        return this.mCanGetLocation;
    }


    /**
     * Refreshes the string from mLocation when one exists, so callers see the newest fix.
     * Otherwise it returns the last cached string or "0.0".
     */
    public String getLatitude() {
        if (mLocation != null)
            mLatitude = String.valueOf(mLocation.getLatitude());

        return mLatitude;
    }


    /**
     * Can be called again after construction. Each call re-reads the provider states and requests
     * updates again.
     */
    public void getLocation() {
        try {
            mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

            // getting GPS status
            mIsGPSEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            mIsNetworkEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With both providers disabled, nothing is registered and the cached strings keep
            // their previous values.
            if (!mIsGPSEnabled && !mIsNetworkEnabled) {
                // No location provider is enabled
                this.mCanGetLocation = false;
            } else {
                this.mCanGetLocation = true;

                // If network enabled, get latitude/longitude using the network provider
                if (mIsNetworkEnabled) {
                    // Updates are limited by GPS.MIN_TIME_BW_UPDATES and
                    // GPS.MIN_DISTANCE_CHANGE_FOR_UPDATES. They are delivered on the main looper,
                    // so onLocationChanged runs on the main thread whatever thread called
                    // getLocation.
                    mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, GPS.MIN_TIME_BW_UPDATES, GPS.MIN_DISTANCE_CHANGE_FOR_UPDATES, this,
                            Looper.getMainLooper());
                    if (mLocationManager != null) {
                        // The last-known fix may be null if the provider has none yet. In that
                        // case the strings are left as they were.
                        mLocation = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (mLocation != null) {
                            mLatitude = String.valueOf(mLocation.getLatitude());
                            mLongitude = String.valueOf(mLocation.getLongitude());
                        }
                    }
                }

                // If GPS enabled, get latitude/longitude using GPS Services
                if (mIsGPSEnabled) {
                    // The GPS provider is registered only when the network step left mLocation
                    // null. If a network fix exists, GPS is never requested even when it is
                    // enabled.
                    if (mLocation == null) {
                        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, GPS.MIN_TIME_BW_UPDATES, GPS.MIN_DISTANCE_CHANGE_FOR_UPDATES, this,
                                Looper.getMainLooper());
                        if (mLocationManager != null) {
                            mLocation = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (mLocation != null) {
                                mLatitude = String.valueOf(mLocation.getLatitude());
                                mLongitude = String.valueOf(mLocation.getLongitude());
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any exception, such as a SecurityException from a revoked permission, is printed and
            // swallowed. The flags set before the failure remain as they are.
            e.printStackTrace();
        }
    }


    public String getLongitude() {
        if (mLocation != null)
            mLongitude = String.valueOf(mLocation.getLongitude());

        return mLongitude;
    }


    public IBinder onBind(Intent arg0) {
        return null;
    }


    @Override
    public void onLocationChanged(Location location) {
        // Replaces the shared state that the getters read, so later getter calls return this fix.
        this.mLocation = location;
        mLatitude = String.valueOf(mLocation.getLatitude());
        mLongitude = String.valueOf(mLocation.getLongitude());

        Log.d(TAG, "onLocationChanged Latitude: " + mLatitude + " Longitude " + mLongitude);
    }


    /**
     * The provider callbacks are no-ops, so turning a provider on or off does not change
     * mCanGetLocation.
     */
    @Override
    public void onProviderDisabled(String provider) {
    }


    @Override
    public void onProviderEnabled(String provider) {
    }


    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }


    /**
     * Stop using GPS listener
     * Calling this function will stop using GPS in your app
     */
    public void stopUsingGPS() {
        // mLocationManager is null when getLocation never ran, in which case there is nothing to
        // remove.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(GPSService.this);
        }
    }


}
