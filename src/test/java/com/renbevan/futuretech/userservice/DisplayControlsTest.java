/*
 * Drives two display controls of opened station screens under Robolectric. The first test waits
 * for the position marker's timer-driven blink and then stops the timer. It then checks that a
 * long press on the reverse icon swaps the marker colour and that long presses on the navi icon
 * step labels and route on and off. The second clicks the floor toggle on the Osong and Daejun
 * screens and checks the scan limit, the arrived flag and the background image that each click
 * leaves.
 */
package com.renbevan.futuretech.userservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.renbevan.futuretech.userservice.ui.activities.DaejunDuplStationActivity;
import com.renbevan.futuretech.userservice.ui.activities.OsongDuplStationActivity;
import com.renbevan.futuretech.userservice.ui.activities.SeoulStationActivity;
import com.renbevan.futuretech.userservice.ui.view.PointView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisplayControlsTest {

    @Test
    public void markerBlinksAndLongPressesStepTheDisplay() throws Exception {
        // A bare Intent is enough to open the screen, which is then paused before its controls are
        // driven.
        SeoulStationActivity screen = Screens.open(SeoulStationActivity.class, new Intent()).pause().get();
        PointView view = screen.pointView;
        int first = view.markerIconRes;
        // The blink runs on the timer's thread every 500 ms; wait for its first swap, not a set time.
        Screens.await(() -> view.markerIconRes != first);
        assertNotEquals(first, view.markerIconRes);

        // Each tick swaps on a thread of its own, so let one already started finish.
        screen.uiTimer.cancel();
        // 500 ms is one blink period, enough for a tick that began before cancel to finish its
        // swap.
        Thread.sleep(500);
        int before = view.markerIconRes;
        screen.findViewById(R.id.reverse_icon).performLongClick();
        // The marker must now be the other of the two location icons: blue before gives red,
        // anything else gives blue.
        assertEquals(before == R.mipmap.my_location_blue ? R.mipmap.my_location_red : R.mipmap.my_location_blue, view.markerIconRes);

        View navi = screen.findViewById(R.id.navi_icon);
        // Expected showLabels and showRoute after each of three long presses: labels only, then
        // route only, then neither.
        boolean[][] steps = {{true, false}, {false, true}, {false, false}};
        for (boolean[] step : steps) {
            navi.performLongClick();
            assertEquals(step[0], view.showLabels);
            assertEquals(step[1], view.showRoute);
        }
    }

    @Test
    public void floorToggleSwitchesTheShownFloor() {
        OsongDuplStationActivity osong = Screens.open(OsongDuplStationActivity.class, new Intent()).pause().get();
        View toggle = osong.findViewById(R.id.floortoggle);
        assertTrue(toggle.isShown());
        // Set beforehand so the assertion below can show that the toggle clears it.
        osong.arrived = true;
        toggle.performClick();
        // Runs work that the click posted to the main looper before anything is read.
        shadowOf(Looper.getMainLooper()).idle();
        // After one click Osong shows its third floor: scan limit 3 and the floor3Drawable
        // background.
        assertEquals(3, osong.scanLimit);
        assertFalse(osong.arrived);
        assertEquals(osong.floor3Drawable, osong.locationLayout.getBackground());

        DaejunDuplStationActivity daejun = Screens.open(DaejunDuplStationActivity.class, new Intent()).pause().get();
        daejun.findViewById(R.id.floortoggle).performClick();
        // Daejun's first click gives scan limit 4 and the 4F map, and a second click returns the
        // plain Daejeon map, so the toggle goes back and forth.
        assertEquals(4, daejun.scanLimit);
        assertEquals(R.mipmap.map_daejeon4f, shadowOf(daejun.locationLayout.getBackground()).getCreatedFromResId());
        daejun.findViewById(R.id.floortoggle).performClick();
        assertEquals(R.mipmap.map_daejeon, shadowOf(daejun.locationLayout.getBackground()).getCreatedFromResId());
    }
}
