/*
 * Extends the metrics record with sale fields: cost, tax, currency, affiliation, tracking ids and
 * an extra JSON object. The added fields have setters but no getters, so within this class they
 * are read back only by toString.
 */
package com.daltetra.mcmsdk.datamodel;

import com.google.gson.JsonObject;

/**
 * <strong>Description:</strong> Mobile Sell information<br>
 *
 */
public class MobileSellData extends MobileMetricsData {

    private String      trackid;
    private String      affiliation;
    /**
     * Boxed Double, so tax and cost can stay null when unset and then print as "null".
     */
    private Double      tax;
    private String      currency;
    private Double      cost;
    private String      trackingId;
    private JsonObject  additional;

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

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public void setTrackid(String trackid) {
        this.trackid = trackid;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    /**
     * Appends the sale fields after the parent's lines, reusing showJson so a null additional
     * object prints as "null".
     */
    @Override
    public String toString() {
        String data = super.toString();
        data += "\ntrackid : "+this.trackid;
        data += "\naffiliation : "+this.affiliation;
        data += "\ntax : "+this.tax;
        data += "\ncurrency : "+this.currency;
        data += "\ncost : "+this.cost;
        data += "\ntrackingId : "+this.trackingId;
        data += "\nadditional : "+this.showJson(additional);
        return data;
    }
}
