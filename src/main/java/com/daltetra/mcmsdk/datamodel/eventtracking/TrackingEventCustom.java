/*
 * Builds a custom event from a name, action and description plus the optional JSON payload, and
 * sends it through the Tracker's request object. Before sending, it marks the shared lifecycle
 * controller with the custom status and this event's name. Afterwards, when the tracker's GA flag
 * is on, it also logs the action and description under the Other category.
 */
package com.daltetra.mcmsdk.datamodel.eventtracking;

import android.content.Context;

import com.google.gson.JsonObject;
import com.daltetra.mcmsdk.controllers.ApplicationLifecycleController;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.utils.Log;

public class TrackingEventCustom extends TrackingEvent {

    public static final String TAG = TrackingEventCustom.class.getSimpleName();

    /**
     * Action and description serve both destinations: as action and label on the server payload
     * and as the GA action and label.
     */
    private String mActionEvent;
    private String mDescriptionEvent;
    private String mNameEvent;

    public TrackingEventCustom(ApplicationLifecycleController.Status type, Context context) {
        super(type, context);
    }

    /**
     * Envía al servidor el evento custom
     */
    @Override
    public void execute() {
        Log.d(TAG, "Evento Custom capturado...");

        final Custom mCustom = new Custom();
        mCustom.setName(getmNameEvent());
        mCustom.setAction(getmActionEvent());
        // The description is stored under label, matching its use as the GA label below.
        mCustom.setLabel(getmDescriptionEvent());

        // The GA user id is copied only when the tracker has one; otherwise userIdGA stays null.
        if (Tracker.getInstance(mContext).getGAUserId() != null) {
            mCustom.setUserIdGA(Tracker.getInstance(mContext).getGAUserId());
        }

        mCustom.setAdditional(getmJson());

        Log.d(TAG, "Envío Acme Evento Custom...");
        // These updates to the shared lifecycle controller happen whether or not GA sending is
        // enabled, and they stay set after this call.
        Tracker.getInstance(mContext).getmApplicationLifecycle().setmApplicationStatus(ApplicationLifecycleController.Status.custom);
        Tracker.getInstance(mContext).getmApplicationLifecycle().setmCustomEventName(getmNameEvent());

        // The last argument is this event's enqueue flag, true unless setmEnqueue(false) was
        // called.
        Tracker.getInstance(mContext).getmRequest().sendRequest(5, mCustom, getmEnqueue());

        // Google Analytics - se puede desactivar con flag en el tracker
        if (Tracker.getInstance(mContext).ismActivateGAEvents()) {
            Log.d(TAG, "Envío GA Evento Custom...");
            // The description goes through getParams, which calls equals on it, so it must be
            // non-null whenever the GA flag is on; an empty description sends no label.
            sendTrackingEvent("Other", getmActionEvent(), getmDescriptionEvent());
        }
    }

    public String getmActionEvent() {
        return mActionEvent;
    }

    public String getmDescriptionEvent() {
        return mDescriptionEvent;
    }

    public String getmNameEvent() {
        return mNameEvent;
    }

    public void setmActionEvent(String mActionEvent) {
        this.mActionEvent = mActionEvent;
    }

    public void setmDescriptionEvent(String mDescriptionEvent) {
        this.mDescriptionEvent = mDescriptionEvent;
    }

    public void setmNameEvent(String mNameEvent) {
        this.mNameEvent = mNameEvent;
    }


    // Clases POJOS para context tracking
    private class Custom {
        private String action;
        private JsonObject additional;
        private String label;
        private String name;
        private String userIdGA;

        public String getAction() {
            return action;
        }

        public JsonObject getAdditional() {
            return additional;
        }

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public String getUserIdGA() {
            return userIdGA;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setAdditional(JsonObject additional) {
            this.additional = additional;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUserIdGA(String userIdGA) {
            this.userIdGA = userIdGA;
        }

    }
}
