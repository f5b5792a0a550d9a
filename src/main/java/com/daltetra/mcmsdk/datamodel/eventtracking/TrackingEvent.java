/*
 * Base for tracking events: a subclass is built with a lifecycle status and a Context, filled
 * through setters, and its execute then sends the event through the shared Tracker. The base holds
 * the enqueue flag and an optional extra JSON payload, and offers a helper that logs a Google
 * Analytics event with an action and an optional label.
 */
package com.daltetra.mcmsdk.datamodel.eventtracking;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.daltetra.mcmsdk.controllers.ApplicationLifecycleController;
import com.daltetra.mcmsdk.controllers.Tracker;

public abstract class TrackingEvent {

    /**
     * Returned by getmType; the execute methods of the subclasses set their own fixed lifecycle
     * status and do not read this.
     */
    private ApplicationLifecycleController.Status mType;

    private JsonObject mJson;

    public Context mContext;

    /**
     * Passed by each subclass as the last argument of sendRequest; setmEnqueue(false) turns
     * queuing off for this instance.
     */
    private boolean mEnqueue;

    public TrackingEvent(ApplicationLifecycleController.Status type, Context context) {
        mType = type;
        mContext = context;
        mEnqueue = true; // por defecto hay que encolar los eventos
    }

    /**
     * Devuelve los parámetros para GA
     */
    private Bundle getParams(String type, String label) {

        // An empty label leaves the label key out of the bundle; label is compared with equals, so
        // it has to be non-null.
        Bundle params = new Bundle();

        params.putString("action", type);

        if (!label.equals("")) {
            params.putString("label", label);
        }

        return params;
    }

    public abstract void execute();

    public boolean getmEnqueue() {
        return mEnqueue;
    }

    public JsonObject getmJson() {
        return mJson;
    }

    public ApplicationLifecycleController.Status getmType() {
        return mType;
    }

    /**
     * Envía un evento de tracking de GA
     */
    public void sendTrackingEvent(String category, String action, String label) {
        Bundle params = getParams(action, label);
        Tracker.getInstance(mContext).getmTrackerFA().logEvent(category, params);
    }

    public void setmEnqueue(boolean enqueue) {
        mEnqueue = enqueue;
    }

    public void setmJson(JsonObject json) {
        mJson = json;
    }
}
