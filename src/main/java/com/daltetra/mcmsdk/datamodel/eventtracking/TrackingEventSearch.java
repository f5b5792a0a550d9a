/*
 * Records a search: the search term and the optional JSON payload go into a Search object, which
 * is sent through the Tracker's request object after the lifecycle controller is set to the search
 * status. When the GA flag is on, a fixed search/search event with no label follows, and the term
 * itself is not sent to GA.
 */
package com.daltetra.mcmsdk.datamodel.eventtracking;

import android.content.Context;

import com.google.gson.JsonObject;
import com.daltetra.mcmsdk.controllers.ApplicationLifecycleController;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.utils.Log;

public class TrackingEventSearch extends TrackingEvent {

  public static final String TAG = "TrackingEventSearch";

  private String mSearchItem;

  public TrackingEventSearch(ApplicationLifecycleController.Status type, Context context) {
    super(type, context);
  }

  /**
   * Registra un evento de búsqueda;
   * si los flags de tracking así lo definen
   * puede mandarse también a Google Analytics
   */
  @Override
  public void execute() {
    Log.d(TAG, "Evento SearchEvent capturado...");

    final Search mSearch = new Search();
    // The term comes from mSearchItem, set through setmSearchTerm; if it was never set, searchterm
    // stays null.
    mSearch.setSearchterm(getmSearchTerm());

    if (Tracker.getInstance(mContext).getGAUserId() != null) {
      mSearch.setUserIdGA(Tracker.getInstance(mContext).getGAUserId());
    }
    // getmJson is null when setmJson was never called; the reference is stored as is.
    mSearch.setAdditional(getmJson());

    Log.d(TAG, "Envío Acme Evento SearchEvent...");
    Tracker.getInstance(mContext).getmApplicationLifecycle().setmApplicationStatus(ApplicationLifecycleController.Status.search);
    // The third argument is the enqueue flag inherited from the base, true by default.
    Tracker.getInstance(mContext).getmRequest().sendRequest(5, mSearch, getmEnqueue());

    // Google Analytics - se puede desactivar con flag en el tracker
    if (Tracker.getInstance(mContext).ismActivateGAEvents()) {
      Log.d(TAG, "Envío GA Evento SearchEvent...");
      // The empty label makes getParams leave the label key out, so only the action is attached.
      sendTrackingEvent("search", "search", "");
    }
  }

  public String getmSearchTerm() {
    return mSearchItem;
  }

  public void setmSearchTerm(String mSearchItem) {
    this.mSearchItem = mSearchItem;
  }


  private class Search {
    private JsonObject additional;
    private String searchterm;
    private String userIdGA;

    public JsonObject getAdditional() {
      return additional;
    }

    public String getSearchterm() {
      return searchterm;
    }

    public String getUserIdGA() {
      return userIdGA;
    }

    public void setAdditional(JsonObject additional) {
      this.additional = additional;
    }

    public void setSearchterm(String searchterm) {
      this.searchterm = searchterm;
    }

    public void setUserIdGA(String userIdGA) {
      this.userIdGA = userIdGA;
    }
  }
}
