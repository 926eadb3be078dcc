/*
 * Helpers that open a station screen under Robolectric. hosts sets the shadow Bluetooth adapter
 * and location service on or off. open turns both on, builds the activity through setup and drains
 * the main looper before handing it back. await polls a condition from the test thread for work
 * done on the app's own threads.
 */
package com.renbevan.futuretech.userservice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts screens the way the app does, with Robolectric's Bluetooth adapter and location on. */
public final class Screens {
    private Screens() {}

    /**
     * Both settings are made on Robolectric shadows of the system services reached from the test
     * application.
     */
    public static void hosts(boolean bluetoothOn, boolean locationOn) {
        Context context = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(bluetoothOn);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(locationOn);
    }

    public static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        // Hosts are set before the activity is built, so its start-up already sees Bluetooth and
        // location on.
        hosts(true, true);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Drains work posted to the main looper during setup, so callers get the screen after that
        // work has run.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Waits up to five seconds for work on the app's own threads, then returns either way. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Checks every 10 ms for at most 5000 ms; a timeout is not an error here, so callers
        // assert the condition afterwards.
        for (int waited = 0; waited < 5000 && !done.getAsBoolean(); waited += 10) {
            Thread.sleep(10);
        }
    }

    public static <T extends Activity> T open(Class<T> screen) {
        // The intent names the screen's class explicitly, and the started activity itself is
        // returned.
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).get();
    }
}
