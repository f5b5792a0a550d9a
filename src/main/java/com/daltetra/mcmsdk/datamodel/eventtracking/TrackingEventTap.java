/*
 * Records a tap on an element: the element name from setmTapItem and the optional JSON payload are
 * wrapped in a Tap object and sent through the Tracker's request object, after the lifecycle
 * controller is set to the tap status. With the GA flag on, a Tap-category event with action tap
 * and no label follows, and it carries no element name.
 */
package com.daltetra.mcmsdk.datamodel.eventtracking;

import android.content.Context;

import com.google.gson.JsonObject;
import com.daltetra.mcmsdk.controllers.ApplicationLifecycleController;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.utils.Log;

public class TrackingEventTap extends TrackingEvent {

  public static final String TAG = "TrackingEventTap";

  private String mTapItem;

  public TrackingEventTap(ApplicationLifecycleController.Status type, Context context) {
    super(type, context);
  }

  /**
   * Registra un evento de tap de un elemento;
   * si los flags de tracking así lo definen
   * puede mandarse también a Google Analytics
   */
  @Override
  public void execute() {
    Log.d(TAG, "Evento TapEvent capturado...");

    final Tap mTap = new Tap();
    mTap.setTapelement(getmTapItem());

    // userIdGA stays null when the tracker has no GA user id.
    if (Tracker.getInstance(mContext).getGAUserId() != null) {
      mTap.setUserIdGA(Tracker.getInstance(mContext).getGAUserId());
    }
    mTap.setAdditional(getmJson());

    Log.d(TAG, "Envío Acme Evento TapEvent...");
    Tracker.getInstance(mContext).getmApplicationLifecycle().setmApplicationStatus(ApplicationLifecycleController.Status.tap);
    // The third argument is the enqueue flag inherited from the base, true by default.
    Tracker.getInstance(mContext).getmRequest().sendRequest(5, mTap, getmEnqueue());

    // Google Analytics - se puede desactivar con flag en el tracker
    if (Tracker.getInstance(mContext).ismActivateGAEvents()) {
      Log.d(TAG, "Envío GA Evento TapEvent...");
      // Passing an empty label makes getParams omit the label key.
      sendTrackingEvent("Tap", "tap", "");
    }
  }

  public String getmTapItem() {
    return mTapItem;
  }

  public void setmTapItem(String mTapItem) {
    this.mTapItem = mTapItem;
  }


  /**
   * Payload handed to sendRequest; its fields hold the values copied in execute.
   */
  private class Tap {
    private JsonObject additional;
    private String tapelement;
    private String userIdGA;

    public JsonObject getAdditional() {
      return additional;
    }

    public String getTapelement() {
      return tapelement;
    }

    public String getUserIdGA() {
      return userIdGA;
    }

    public void setAdditional(JsonObject additional) {
      this.additional = additional;
    }

    public void setTapelement(String tapelement) {
      this.tapelement = tapelement;
    }

    public void setUserIdGA(String userIdGA) {
      this.userIdGA = userIdGA;
    }
  }
}
