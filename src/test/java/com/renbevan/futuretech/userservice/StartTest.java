/*
 * Tests the app's start screen and each station screen it opens, under Robolectric. The first test
 * checks the start buttons and the permission request. It then checks that the intro overlay takes
 * a tap on Seoul until it has gone, after which the same tap opens Seoul. The second clicks
 * station buttons and checks the analytics events and the crash-reporter key they record. Then,
 * for every row of STATIONS, it opens the screen, checks its map image and floorFilter, and taps a
 * start point. It reads the label list in the dialog and picks an item, expecting a select_item
 * event and a route from the tapped start to destinationId.
 */
package com.renbevan.futuretech.userservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import app.beacon.tracker.BaseMapActivity;
import c.b.b.g.c_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.renbevan.futuretech.userservice.ui.activities.BusanStationActivity;
import com.renbevan.futuretech.userservice.ui.activities.ChungrywangriStationActivity;
import com.renbevan.futuretech.userservice.ui.activities.DaejunDuplStationActivity;
import com.renbevan.futuretech.userservice.ui.activities.DaejunStationActivity;
import com.renbevan.futuretech.userservice.ui.activities.DongdaegueStationActivity;
import com.renbevan.futuretech.userservice.ui.activities.IksanStationActivity;
import com.renbevan.futuretech.userservice.ui.activities.KwangjuStationActivity;
import com.renbevan.futuretech.userservice.ui.activities.OsongDuplStationActivity;
import com.renbevan.futuretech.userservice.ui.activities.SeoulStationActivity;
import com.renbevan.futuretech.userservice.ui.activities.SuwonStationActivity;
import com.renbevan.futuretech.userservice.ui.activities.YongsanStationActivity;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    // Button, screen, map background, floorFilter as initMap sets it.
    static final Object[][] STATIONS = {
            {R.id.seoul_btn_start, SeoulStationActivity.class, R.mipmap.map_seoul, 2},
            {R.id.daejun_btn_start, DaejunStationActivity.class, R.mipmap.map_daejeon, -1},
            {R.id.dongdaegue_btn_start, DongdaegueStationActivity.class, R.mipmap.map_dongdaegu, 3},
            {R.id.busan_btn_start, BusanStationActivity.class, R.mipmap.map_busan, 3},
            {R.id.iksan_btn_start, IksanStationActivity.class, R.mipmap.map_igsan, 3},
            {R.id.kwangjuesongjeong_btn_start, KwangjuStationActivity.class, R.mipmap.map_gwangju, 3},
            {R.id.suwon_btn_start, SuwonStationActivity.class, R.mipmap.map_suwon, 2},
            {R.id.yongsan_btn_start, YongsanStationActivity.class, R.mipmap.map_yongsan, 3},
            {R.id.osong_btn_start, OsongDuplStationActivity.class, R.mipmap.map_osong_2_f, 2},
            {R.id.chungryangri_btn_start, ChungrywangriStationActivity.class, R.mipmap.map_cheongnyangni, -1},
            {0, DaejunDuplStationActivity.class, R.mipmap.map_daejeon, 3},
    };

    /**
     * A press and release at one point, sent to the root so that any view above the target, such
     * as the intro, can take it first; the looper is then drained so a click it triggers is
     * handled before returning.
     */
    static void tap(View root, float x, float y) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTheStationsUnderAnIntroThatSwallowsTouchesUntilItFades() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View intro = activity.findViewById(R.id.main_intro_view);
        View seoul = activity.findViewById(R.id.seoul_btn_start);
        // The last row, with button 0, has no start button and is skipped.
        for (int i = 0; i < STATIONS.length - 1; i++) {
            assertTrue(activity.findViewById((Integer) STATIONS[i][0]).isShown());
        }
        // The scan results need the location permission, so the start asks for it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        // Touches go to the window's decor view in window coordinates, as a real tap would.
        View root = activity.getWindow().getDecorView();
        int[] at = new int[2];
        seoul.getLocationInWindow(at);
        // Taps Seoul's centre while the intro is still up, so no screen may start.
        tap(root, at[0] + seoul.getWidth() / 2f, at[1] + seoul.getHeight() / 2f);
        assertNull(shadowOf(activity).getNextStartedActivity());

        Screens.await(() -> {
            // Each poll moves the main looper's clock two seconds ahead, so the fade can finish
            // within await's five seconds of polling.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return intro.getVisibility() == View.GONE;
        });
        assertEquals(View.GONE, intro.getVisibility());
        // The same tap, with the intro gone, now starts Seoul's screen.
        tap(root, at[0] + seoul.getWidth() / 2f, at[1] + seoul.getHeight() / 2f);
        assertEquals(SeoulStationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stationChoiceOpensTheScreenAndRecordsIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FirebaseAnalytics analytics = activity.analytics;
        // Expected origin per click: the first choice, a repeat of Seoul, then a change to Busan;
        // flight_number counts the clicks from 1.
        String[] origins = {"true", "retry", "select_change"};
        int[] buttons = {R.id.seoul_btn_start, R.id.seoul_btn_start, R.id.busan_btn_start};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // Only the newest event is read, since the shared analytics instance keeps every event
            // logged so far.
            Bundle event = analytics.params.get(analytics.params.size() - 1);
            assertEquals("view_item", analytics.names.get(analytics.names.size() - 1));
            assertEquals(i + 1, event.getInt("flight_number"));
            assertEquals(origins[i], event.getString("origin"));
        }
        assertEquals("SelectBusan", analytics.params.get(analytics.params.size() - 1).getString("location"));
        // The crash reporter keeps the last selected station under selectStation.
        assertEquals("SelectBusan", c_2.a().keys.get("selectStation"));

        for (Object[] station : STATIONS) {
            Intent intent;
            // A row with button 0 has no button to click, so its intent is built directly.
            if ((Integer) station[0] != 0) {
                activity.findViewById((Integer) station[0]).performClick();
                intent = shadowOf(activity).getNextStartedActivity();
                assertEquals(((Class<?>) station[1]).getName(), intent.getComponent().getClassName());
            } else {
                intent = new Intent(activity, (Class<?>) station[1]);
            }
            @SuppressWarnings("unchecked")
            ActivityController<BaseMapActivity> screen = Screens.open((Class<BaseMapActivity>) station[1], intent);
            // Counted after the screen has opened, so index events is the first event logged after
            // that point, the one the pick below is expected to log.
            int events = analytics.names.size();
            BaseMapActivity map = screen.get();
            assertEquals(station[1].toString(), (int) (Integer) station[2],
                    shadowOf(map.findViewById(R.id.mapll).getBackground()).getCreatedFromResId());
            // A floorFilter of -1 in the table is compared like any other value.
            assertEquals(station[1].toString(), (int) (Integer) station[3], map.floorFilter);

            // No position yet: the navi button asks for a tapped start, then lists the map's labels.
            map.findViewById(R.id.navi_icon).performClick();
            // The tap at (10, 10) on the point view gives the start, and the dialog that follows
            // lists the labels.
            tap(map.pointView, 10, 10);
            ListView list = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
            String[] shown = new String[list.getCount()];
            for (int i = 0; i < shown.length; i++) {
                shown[i] = list.getItemAtPosition(i).toString();
            }
            // The dialog must list routeData.labels in the same order.
            assertArrayEquals(station[1].toString(), map.routeData.labels, shown);

            // A pick other than the tapped start logs select_item and draws the route to it.
            int start = map.getIndexOf(new android.graphics.Point(10, 10));
            // Item 0, unless its route code is the start itself, in which case item 1, so the pick
            // is not the start.
            int pick = map.routeData.routeCodes[0] == start ? 1 : 0;
            shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(pick);
            // Waits for both the route on the view and the new event, up to await's five seconds.
            Screens.await(() -> map.pointView.naviPath != null && analytics.names.size() != events);
            assertEquals("select_item", analytics.names.get(events));
            assertEquals("SelectStart", analytics.params.get(events).getString("method"));
            // The logged location ends with the picked label after " - ".
            assertTrue(analytics.params.get(events).getString("location").endsWith(" - " + shown[pick]));
            ArrayList<Integer> path = map.pointView.naviPath;
            assertEquals(start, (int) path.get(0));
            assertEquals(map.destinationId, (int) path.get(path.size() - 1));
            // Each screen is paused, stopped and destroyed before the next row opens another.
            screen.pause().stop().destroy();
        }
    }
}
