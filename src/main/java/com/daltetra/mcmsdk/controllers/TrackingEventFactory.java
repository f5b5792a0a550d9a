/*
 * Builds typed tracking events for the SDK. Each static method creates the matching TrackingEvent
 * subclass with its Status constant and the caller's Context, fills the subclass-specific fields
 * through its setters, and returns it typed as the base TrackingEvent. Optional org.json extras
 * are converted into a Gson JsonObject before being attached, so callers pass Android's JSONObject
 * while the event stores Gson types. No state is kept between calls.
 */
package com.daltetra.mcmsdk.controllers;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.daltetra.mcmsdk.controllers.ApplicationLifecycleController.Status;
import com.daltetra.mcmsdk.datamodel.eventtracking.TrackingEvent;
import com.daltetra.mcmsdk.datamodel.eventtracking.TrackingEventCustom;
import com.daltetra.mcmsdk.datamodel.eventtracking.TrackingEventPage;
import com.daltetra.mcmsdk.datamodel.eventtracking.TrackingEventSearch;
import com.daltetra.mcmsdk.datamodel.eventtracking.TrackingEventTap;
import com.daltetra.mcmsdk.datamodel.eventtracking.TrackingEventTransaction;

import org.json.JSONObject;

public class TrackingEventFactory {
	
	//Customs events
	public static TrackingEvent initWithName(String aNameEventTap, String aAcitonEventTap, String mDescriptionEvent, JSONObject aJsonExtras, Context context){
		// The local is typed as the base class, so each setter call needs a cast back to
		// TrackingEventCustom; the cast cannot fail because the object was just created as that
		// type.
		TrackingEvent aTrackingEvent = new TrackingEventCustom(Status.custom,context);
		((TrackingEventCustom)aTrackingEvent).setmActionEvent(aAcitonEventTap);
		((TrackingEventCustom)aTrackingEvent).setmNameEvent(aNameEventTap);
		((TrackingEventCustom)aTrackingEvent).setmDescriptionEvent(mDescriptionEvent);
		// Extras are optional: with null, setmJson is simply not called. Otherwise the org.json
		// object is printed to text and re-parsed by Gson; a JSONObject always prints as a JSON
		// object, so the cast to JsonObject holds.
		if(aJsonExtras != null){
			((TrackingEventCustom)aTrackingEvent).setmJson((JsonObject) new JsonParser().parse(aJsonExtras.toString()));
		}
        return aTrackingEvent;
	}
	
	//Pageview event
	public static TrackingEvent initWithPage(String aActivityString, Context context){
		TrackingEvent aTrackingEvent  = new TrackingEventPage(Status.pageview,context);
		((TrackingEventPage)aTrackingEvent).setmActivity(aActivityString);
        return aTrackingEvent;
	}
	
	//Search event
	public static TrackingEvent initWithSearchTerm(String aSearchTerm, JSONObject aJsonExtras, Context context){
		TrackingEvent aTrackingEvent = new TrackingEventSearch(Status.search,context);
		((TrackingEventSearch)aTrackingEvent).setmSearchTerm(aSearchTerm);
		if(aJsonExtras != null){
			((TrackingEventSearch)aTrackingEvent).setmJson((JsonObject) new JsonParser().parse(aJsonExtras.toString()));
		}
        return aTrackingEvent;
	}
	
	//Tap event
	public static TrackingEvent initWithTappedAction(String aTapItem, JSONObject aJsonExtras, Context context){
		TrackingEvent aTrackingEvent = new TrackingEventTap(Status.tap,context);
		((TrackingEventTap)aTrackingEvent).setmTapItem(aTapItem);
		if(aJsonExtras != null){
			((TrackingEventTap)aTrackingEvent).setmJson((JsonObject) new JsonParser().parse(aJsonExtras.toString()));
		}
		return aTrackingEvent;
	}

	//Transaction events
	public static TrackingEvent initWithTransactionWithId(String aTrackingIdString, Double aTaxDouble, Double aCostDouble, String aCurrencyString,
			String aAffiliationString, JSONObject aJsonExtras, Context context){
		TrackingEvent aTrackingEvent = new TrackingEventTransaction(Status.sell,context);
		((TrackingEventTransaction)aTrackingEvent).setmTrackingId(aTrackingIdString);
		((TrackingEventTransaction)aTrackingEvent).setmTax(aTaxDouble);
		// A null currency falls back to the fixed code "EUR", so a call with aCurrencyString null
		// and cost 9.99 records 9.99 EUR; tax and cost are boxed Doubles and are passed through
		// unchanged, null included.
		if (aCurrencyString != null){
			((TrackingEventTransaction)aTrackingEvent).setmCurrency(aCurrencyString);
		}else{
			((TrackingEventTransaction)aTrackingEvent).setmCurrency("EUR");
		}
		((TrackingEventTransaction)aTrackingEvent).setmCost(aCostDouble);
		((TrackingEventTransaction)aTrackingEvent).setmAffiliation(aAffiliationString);
		if(aJsonExtras != null){
			((TrackingEventTransaction)aTrackingEvent).setmJson((JsonObject) new JsonParser().parse(aJsonExtras.toString()));
		}
		return aTrackingEvent;
	}
}
