// Stand-in for the Firebase Analytics client, which no registry here serves: it keeps and logs
// the events that it is given instead of sending them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    public static final class Param {
        public static final String LOCATION = "location";
        public static final String METHOD = "method";
        public static final String FLIGHT_NUMBER = "flight_number";
        public static final String LOCATION_ID = "location_id";
        public static final String CURRENCY = "currency";
    }

    private static FirebaseAnalytics instance;

    /**
     * The public client offers no record of logged events; these lists keep every event for as
     * long as the JVM runs, since the instance is static and never reset.
     */
    public final List<String> names = new ArrayList<>();
    public final List<Bundle> params = new ArrayList<>();

    /**
     * The context is ignored in this stub, while the public client uses it to reach the app.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle bundle) {
        names.add(name);
        params.add(bundle);
        Log.i("FirebaseAnalytics", name + " " + bundle);
    }
}
