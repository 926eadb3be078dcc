/*
 * Logs a destination pick as a "select_item" analytics event on its own thread. The event carries
 * the label, SelectStart or AutoStart depending on whether a position was tracked, a running pick
 * count, the caller source, and a choice type: "true" for the first pick, "retry" for the same
 * item as last time, otherwise "select_change".
 */
package app.beacon.tracker;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class LogSelectRunnable implements Runnable{
    public final DestinationClickListener listener;
    public final String floorName;
    public LogSelectRunnable(DestinationClickListener listener, String floorName){
        this.listener = listener;
        this.floorName = floorName;
    }
    @Override
    public void run() {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(listener.dialogRunnable.startListener.owner.activity);
        Bundle params = new Bundle();
        // Incremented first, so the first pick reports 1.
        listener.dialogRunnable.startListener.owner.flightCount++;
        params.putString(FirebaseAnalytics.Param.LOCATION, floorName);
        params.putString(FirebaseAnalytics.Param.METHOD, listener.dialogRunnable.startListener.owner.currentPoint == null ? "SelectStart":"AutoStart");
        params.putInt(FirebaseAnalytics.Param.FLIGHT_NUMBER, listener.dialogRunnable.startListener.owner.flightCount);
        params.putString(FirebaseAnalytics.Param.LOCATION_ID, listener.dialogRunnable.startListener.owner.fromTalk ? "fromTalk":"findPlay");

        String choiceType = null;
        if(listener.dialogRunnable.startListener.owner.flightCount == 1)choiceType = "true";
        else if(listener.dialogRunnable.startListener.owner.lastFlight == listener.routeIndex) choiceType = "retry";
        else choiceType = "select_change";

        params.putString(FirebaseAnalytics.Param.CURRENCY, choiceType);
        firebaseAnalytics.logEvent("select_item", params);

        // Updated after the comparison, so the next pick compares against this one.
        listener.dialogRunnable.startListener.owner.lastFlight = listener.routeIndex;
    }
}
