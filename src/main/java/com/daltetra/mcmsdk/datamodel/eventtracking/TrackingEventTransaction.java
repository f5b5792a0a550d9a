/*
 * Records a purchase. execute copies the tracking id, affiliation, tax, currency and cost into a
 * Transaction, and attaches a stored notification id and its tracking id when present. It sends
 * the Transaction through the Tracker's request object and then asks that object to send its
 * cached metrics. The stored notification values are removed after one use, so only the first
 * transaction after they are saved carries them. With the GA flag on, it also logs an
 * ecommerce_purchase event built from the same fields.
 */
package com.daltetra.mcmsdk.datamodel.eventtracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.daltetra.mcmsdk.controllers.ApplicationLifecycleController;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.utils.Log;

public class TrackingEventTransaction extends TrackingEvent {

  public static final String TAG = "TrackingEventTransaction";

  /**
   * Preference keys that execute reads and then removes; a value stored under notificationId makes
   * the next transaction carry it.
   */
  public static final String VALUE_SELL_NOTIFICATION_ID = "notificationId";
  public static final String VALUE_SELL_NOTIFICATION_TRACKING_ID = "trackingId";

  private String mAffiliation;
  private Double mCost;
  private String mCurrency;
  private Double mTax;
  /**
   * The transaction's own id: it goes into the payload's trackid field and becomes the GA
   * transaction_id, unlike the notification tracking id held in trackingId.
   */
  private String mTrackingId;

  public TrackingEventTransaction(ApplicationLifecycleController.Status type, Context context) {
    super(type, context);
  }

  /**
   * Envía al servidor el evento de transacción, y, si los flag lo permiten, lanza el evento de GA
   */
  @Override
  public void execute() {
    Log.d(TAG, "Evento TapTransaction capturado...");

    final Transaction mTransaction = new Transaction();
    mTransaction.setTrackid(getmTrackingId());
    mTransaction.setAffiliation(getmAffiliation());
    mTransaction.setTax(getmTax());
    mTransaction.setCurrency(getmCurrency());
    mTransaction.setCost(getmCost());

    // Si hay notificationId guardado, se adjuntan el notificationId y el trackingId
    SharedPreferences mPreferences = mContext.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE);
    // A missing or empty id counts as no notification, and in that case neither key is removed.
    String id = mPreferences.getString(VALUE_SELL_NOTIFICATION_ID, null);
    if (id != null && id.length() > 0) {
      // The tracking id defaults to an empty string when only the notification id was stored.
      String trackingId = mPreferences.getString(VALUE_SELL_NOTIFICATION_TRACKING_ID, "");
      mTransaction.setNotificationId(id);
      mTransaction.setTrackingId(trackingId);

      // y los borramos para que no se usen en futuras compras
      SharedPreferences.Editor editor = mPreferences.edit();
      editor.remove(VALUE_SELL_NOTIFICATION_ID);
      editor.remove(VALUE_SELL_NOTIFICATION_TRACKING_ID);
      // commit writes synchronously, so the keys are gone before the request is sent; a later
      // purchase reads null unless the keys are stored again.
      editor.commit();
    }

    mTransaction.setAdditional(getmJson());

    Log.d(TAG, "Envío Acme Evento TapTransaction...");
    Tracker.getInstance(mContext).getmApplicationLifecycle().setmApplicationStatus(ApplicationLifecycleController.Status.sell);
    Tracker.getInstance(mContext).getmRequest().sendRequest(5, mTransaction, getmEnqueue());
    // Runs right after this transaction is handed over, whether or not it was enqueued.
    Tracker.getInstance(mContext).getmRequest().sendMobilemetricsCache();

    // Google Analytics - se puede desactivar con flag en el tracker
    if (Tracker.getInstance(mContext).ismActivateGAEvents()) {
      Log.d(TAG, "Envío GA Evento TapTransaction...");

      Bundle params = new Bundle();
      // Fields are read directly, so an unset tracking id, affiliation or currency is put as a
      // null string.
      params.putString("transaction_id", mTrackingId);
      params.putString("affiliation", mAffiliation);
      // putDouble unboxes mCost, so the price is only added when a cost has been set.
      if (mCost != null) {
        params.putDouble("price", mCost);
      }
      // Tax and shipping are fixed at 0 in the GA event; the server payload keeps the tax given to
      // setmTax.
      params.putDouble("tax", 0);
      params.putDouble("shipping", 0);
      params.putString("currency", mCurrency);

      Tracker.getInstance(mContext).getmTrackerFA().logEvent("ecommerce_purchase", params);
    }
  }

  public String getmAffiliation() {
    return mAffiliation;
  }

  public Double getmCost() {
    return mCost;
  }

  public String getmCurrency() {
    return mCurrency;
  }

  public Double getmTax() {
    return mTax;
  }

  public String getmTrackingId() {
    return mTrackingId;
  }

  public void setmAffiliation(String mAffiliation) {
    this.mAffiliation = mAffiliation;
  }

  public void setmCost(Double mCost) {
    this.mCost = mCost;
  }

  public void setmCurrency(String mCurrency) {
    this.mCurrency = mCurrency;
  }

  public void setmTax(Double mTax) {
    this.mTax = mTax;
  }

  public void setmTrackingId(String mTrackingId) {
    this.mTrackingId = mTrackingId;
  }

  /**
   * Public payload handed to sendRequest; notificationId and trackingId stay null unless execute
   * found a stored notification id.
   */
  public class Transaction {
    private JsonObject additional;
    private String affiliation;
    private Double cost;
    private String currency;
    private String notificationId;
    private Double tax;
    private String trackid;
    private String trackingId;

    public JsonObject getAdditional() {
      return additional;
    }

    public String getAffiliation() {
      return affiliation;
    }

    public Double getCost() {
      return cost;
    }

    public String getCurrency() {
      return currency;
    }

    public String getNotificationId() {
      return notificationId;
    }

    public Double getTax() {
      return tax;
    }

    public String getTrackid() {
      return trackid;
    }

    public String getTrackingId() {
      return trackingId;
    }

    public void setAdditional(JsonObject additional) {
      this.additional = additional;
    }

    public void setAffiliation(String affiliation) {
      this.affiliation = affiliation;
    }

    public void setCost(Double cost) {
      this.cost = cost;
    }

    public void setCurrency(String currency) {
      this.currency = currency;
    }

    public void setNotificationId(String notificationId) {
      this.notificationId = notificationId;
    }

    public void setTax(Double tax) {
      this.tax = tax;
    }

    public void setTrackid(String trackid) {
      this.trackid = trackid;
    }

    public void setTrackingId(String trackingId) {
      this.trackingId = trackingId;
    }
  }
}
