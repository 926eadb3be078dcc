/*
 * Launcher screen whose onCreate hands the activity itself to a touch blocker, to an intro-delay
 * thread and to one click listener shared by all ten station buttons. It then asks for fine
 * location if that is not yet granted. context and analytics are assigned before any of these
 * helpers is created, so they are set by the time the helpers can run.
 */
package com.renbevan.futuretech.userservice;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.stations.IntroDelayRunnable;
import app.stations.StationSelectListener;
import app.stations.TouchBlocker;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Start screen: one button per station under an intro view that swallows touches until it fades
 * out. StationSelectListener reads context, flightNumber, lastStationId and analytics.
 */
public class MainActivity extends Activity {
    public Context context;
    public int flightNumber = 0;
    public int lastStationId = 0;
    public FirebaseAnalytics analytics;

    /**
     * Each id must exist in activity_main. findViewById returns null for an id absent from the
     * layout, and setOnClickListener would then throw.
     */
    public static final int[] STATION_BUTTONS = {
            R.id.seoul_btn_start, R.id.daejun_btn_start, R.id.dongdaegue_btn_start, R.id.busan_btn_start,
            R.id.iksan_btn_start, R.id.kwangjuesongjeong_btn_start, R.id.suwon_btn_start, R.id.yongsan_btn_start,
            R.id.osong_btn_start, R.id.chungryangri_btn_start
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        analytics = FirebaseAnalytics.getInstance(this);
        setContentView(R.layout.activity_main);

        findViewById(R.id.main_intro_view).setOnTouchListener(new TouchBlocker(this));
        // IntroDelayRunnable sleeps before the fade, so it runs on a thread of its own.
        new Thread(new IntroDelayRunnable(this)).start();

        StationSelectListener listener = new StationSelectListener(this);
        for (int id : STATION_BUTTONS) {
            findViewById(id).setOnClickListener(listener);
        }

        // BLE scan results reach the station screens only with the location permission.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 identifies this request in the permission result.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }
}
