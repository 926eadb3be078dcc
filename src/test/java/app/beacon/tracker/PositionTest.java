/*
 * Robolectric tests of the station screens' beacon positioning and navigation. Synthetic iBeacon
 * records go straight into each screen's leScanCallback, sent from fake devices whose names carry
 * a prefix and a beacon number. The tests then either wait for the screen's own periodic work to
 * fix a position, or call updateNavigation on a paused screen. Results are compared with map
 * points converted to view coordinates. Several tests also rely on screen.beacons being the lock
 * that guards that list.
 */
package app.beacon.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Looper;
import android.provider.Settings;

import app.beacon.BeaconInfo;
import com.renbevan.futuretech.userservice.R;
import com.renbevan.futuretech.userservice.Screens;
import com.renbevan.futuretech.userservice.ui.activities.OsongDuplStationActivity;
import com.renbevan.futuretech.userservice.ui.activities.SeoulStationActivity;
import com.renbevan.futuretech.userservice.ui.activities.SuwonStationActivity;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PositionTest {

    /** An iBeacon advertisement: flags, then Apple's manufacturer data with UUID, major, minor, power. */
    static byte[] iBeacon(int minor) {
        // Byte layout: a flags structure at 0..2, then a 26-byte manufacturer structure from 3,
        // whose iBeacon prefix starts at 5. After that come a zero UUID at 9..24, major 1 at
        // 25..26, the minor at 27..28 and the measured power at 29.
        byte[] record = new byte[30];
        System.arraycopy(new byte[]{2, 1, 6, 26, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15}, 0, record, 0, 9);
        record[25] = 0;
        record[26] = 1;
        record[27] = (byte) (minor >> 8);
        // The minor is stored big-endian, keeping the low 8 bits of each shift: 12006 is 0x2EE6,
        // written as 0x2E then 0xE6.
        record[28] = (byte) minor;
        record[29] = (byte) -59;
        return record;
    }

    static void scan(BaseMapActivity screen, String name, int n, byte[] record) {
        // n becomes the last address byte in hex, so each beacon of one round is a distinct
        // device.
        BluetoothDevice device = screen.bluetoothAdapter.getRemoteDevice(String.format("00:11:22:33:44:%02X", n));
        shadowOf(device).setName(name);
        // The signal weakens by 1 dBm per index, so the first beacon fed is the strongest at -50.
        screen.leScanCallback.onLeScan(device, -50 - n, record);
    }

    /** Feeds the beacons until the screen's own 25 ms timer has fixed a position. */
    static void feed(BaseMapActivity screen, String prefix, int... minors) throws InterruptedException {
        // Runs at most 20 rounds of about 100 ms and stops as soon as currentPoint is set. Each
        // round rescans every beacon so that its readings are renewed.
        for (int round = 0; round < 20 && screen.currentPoint == null; round++) {
            for (int i = 0; i < minors.length; i++) {
                scan(screen, prefix + minors[i], i, iBeacon(minors[i]));
            }
            Thread.sleep(100);
        }
    }

    static void assertPlacedNear(BaseMapActivity screen, int level, int... beaconNums) {
        assertNotNull(screen.currentPoint);
        // The marker drawn by pointView must be the same point as currentPoint, compared after
        // truncating its float coordinates.
        assertEquals(screen.currentPoint.x, (int) screen.pointView.beaconX);
        assertEquals(screen.currentPoint.y, (int) screen.pointView.beaconY);
        // The max bounds start at -Float.MAX_VALUE because Float.MIN_VALUE is the smallest
        // positive float, not the lowest value.
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int num : beaconNums) {
            PointF v = viewPoint(screen, level, num);
            minX = Math.min(minX, v.x);
            minY = Math.min(minY, v.y);
            maxX = Math.max(maxX, v.x);
            maxY = Math.max(maxY, v.y);
        }
        // The margin is 20 scaled by screen.density, so the tolerance grows with the display
        // density.
        float margin = 20 * screen.density;
        String where = screen.currentPoint + " not near " + minX + "," + minY + " - " + maxX + "," + maxY;
        assertTrue(where, screen.currentPoint.x >= minX - margin && screen.currentPoint.x <= maxX + margin);
        assertTrue(where, screen.currentPoint.y >= minY - margin && screen.currentPoint.y <= maxY + margin);
    }

    static PointF viewPoint(BaseMapActivity screen, int level, int num) {
        // The thousands give the floor, with 10 subtracted above 10, so 2008 and 12006 are both
        // floor 2. The rest is a 1-based index, so 12006 reads entry 5.
        int floor = num / 1000 > 10 ? num / 1000 - 10 : num / 1000;
        // Groups are indexed by floor minus the screen's level, and toViewPoint maps the pixel
        // point onto the drawn view.
        Point p = screen.routeData.pointGroups[floor - level][num % 1000 - 1];
        return screen.pointView.toViewPoint(p.x, p.y, screen.pointView);
    }

    @Test
    public void seoulPlacesTheMarkerFromItsBeacons() throws Exception {
        SeoulStationActivity screen = Screens.open(SeoulStationActivity.class);
        feed(screen, "co03-", 2008, 2009, 2010);
        assertPlacedNear(screen, screen.routeData.level, 2008, 2009, 2010);
        // Kept nearest first: the weakest signal, -52 dBm, is the farthest.
        assertEquals(Arrays.asList(2008, 2009, 2010), Arrays.asList(screen.beacons.get(0).beaconNum,
                screen.beacons.get(1).beaconNum, screen.beacons.get(2).beaconNum));
    }

    @Test
    public void suwonPlacesTheMarkerFromItsBeacons() throws Exception {
        SuwonStationActivity screen = Screens.open(SuwonStationActivity.class);
        feed(screen, "co202-", 12006, 12007, 12008);
        assertPlacedNear(screen, screen.routeData.level, 12006, 12007, 12008);
    }

    @Test
    public void osongPlacesTheMarkerFromItsBeacons() throws Exception {
        OsongDuplStationActivity screen = Screens.open(OsongDuplStationActivity.class);
        feed(screen, "co03-", 2006, 2007, 2008);
        assertPlacedNear(screen, screen.routeData.level, 2006, 2007, 2008);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aFitOnAnySideOfTheNearestBeaconIsPulledToIt() throws Exception {
        // The second beacon lies up and to the left of the nearest one.
        Object[][] cases = {{SeoulStationActivity.class, "co03-", 2003, 2001}, {SuwonStationActivity.class, "co202-", 12030, 12026},
                {OsongDuplStationActivity.class, "co03-", 2001, 2004}};
        for (Object[] c : cases) {
            // c[2] is fed first and so has the stronger signal; the fix must land within 1 pixel
            // of its view point.
            BaseMapActivity screen = Screens.open((Class<BaseMapActivity>) c[0]);
            feed(screen, (String) c[1], (int) c[2], (int) c[3]);
            PointF nearest = viewPoint(screen, screen.routeData.level, (int) c[2]);
            assertEquals(c[0] + " " + screen.currentPoint, nearest.x, screen.currentPoint.x, 1);
            assertEquals(c[0] + " " + screen.currentPoint, nearest.y, screen.currentPoint.y, 1);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aLoneUsableBeaconIsFittedWithTheNextMemberOfItsGroup() throws Exception {
        // The nearest beacon, the next member of its group, and a beacon outside its group's neighbours.
        Object[][] cases = {{SeoulStationActivity.class, "co03-", 2001, 2002, 2009}, {SuwonStationActivity.class, "co202-", 12026, 12030, 12028},
                {OsongDuplStationActivity.class, "co03-", 2001, 2002, 2006}};
        for (Object[] c : cases) {
            BaseMapActivity screen = Screens.open((Class<BaseMapActivity>) c[0]);
            // Only the nearest beacon and the outsider are fed. c[3] is never scanned, so its
            // position can only come from the nearest beacon's group.
            feed(screen, (String) c[1], (int) c[2], (int) c[4]);
            PointF nearest = viewPoint(screen, screen.routeData.level, (int) c[2]);
            PointF member = viewPoint(screen, screen.routeData.level, (int) c[3]);
            // The second fit, drawn as the wifi marker, lies midway between the two members.
            assertEquals(c[0].toString(), (nearest.x + member.x) / 2, screen.pointView.wifiX, 2);
            assertEquals(c[0].toString(), (nearest.y + member.y) / 2, screen.pointView.wifiY, 2);
        }
    }

    @Test
    public void staleUnknownTvAndNonIBeaconReadingsAreDroppedAndTheListChangesOnlyUnderItsLock() throws Exception {
        BaseMapActivity[] screens = {Screens.open(SeoulStationActivity.class), Screens.open(SuwonStationActivity.class)};
        String[] prefixes = {"co03-", "co202-"};
        int[] unknown = {2000, 12000};
        int[] known = {2008, 12006};
        for (int i = 0; i < screens.length; i++) {
            BaseMapActivity screen = screens[i];
            // Three readings that must all be dropped: a number the map is not given, a name
            // ending in [TV], and a 7-byte record that holds no major, minor or power.
            scan(screen, prefixes[i] + unknown[i], 0, iBeacon(unknown[i]));
            scan(screen, prefixes[i] + known[i] + " [TV]", 1, iBeacon(known[i]));
            scan(screen, prefixes[i] + known[i], 2, new byte[]{2, 1, 6, 3, (byte) 0xFF, 0x4C, 0x00});
            Thread.sleep(200);
            assertTrue(screen.beacons.isEmpty());

            // Timestamped 1.5 s in the past, so it is already older than the one-second limit the
            // later check relies on.
            BeaconInfo stale = new BeaconInfo("00:11:22:33:44:55", prefixes[i] + known[i], known[i], -50, 127, 3f,
                    System.currentTimeMillis() - 1500, 2);
            // The test thread holds the monitor for 200 ms, several periods of the screen's 25 ms
            // run.
            synchronized (screen.beacons) {
                screen.beacons.add(stale);
                scan(screen, prefixes[i] + known[i], 3, iBeacon(known[i]));
                Thread.sleep(200);
                // Neither the scan's thread nor the 25 ms run changes the list while its lock is held.
                assertEquals(Arrays.asList(stale), screen.beacons);
            }
            // Then the reading older than one second leaves the list, and the fresh one is kept.
            Screens.await(() -> screen.beacons.size() == 1);
            // Exactly one reading must remain, and it must be the fresh scan, not the stale entry.
            assertEquals(1, screen.beacons.size());
            assertEquals(known[i], screen.beacons.get(0).beaconNum);
        }
    }

    @Test
    public void arrivalNearTheRoutesEndClearsItAndPositionTrackerSwitchesFloors() {
        // Paused, so that the screen's own 25 ms timer does not run updateNavigation beside the test.
        SeoulStationActivity seoul = Screens.open(SeoulStationActivity.class, new Intent()).pause().get();
        // points[5] is the end of the path 3, 4, 5 set below. The marker is placed 60
        // density-scaled units to its right, in view coordinates.
        Point last = seoul.routeData.points[5];
        PointF goal = seoul.pointView.toViewPoint(last.x, last.y, seoul.pointView);
        seoul.currentPoint = new Point((int) goal.x + (int) (60 * seoul.density), (int) goal.y);
        seoul.naviPath.addAll(Arrays.asList(3, 4, 5));
        seoul.pointView.setNaviPath(seoul.naviPath);
        seoul.updateNavigation();
        // Running the main looper's pending tasks lets UI work queued by updateNavigation, such as
        // the toast, finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(seoul.naviPath.isEmpty());
        assertNull(seoul.pointView.naviPath);
        assertEquals("목적지 주변입니다.", ShadowToast.getTextOfLatestToast());

        OsongDuplStationActivity osong = Screens.open(OsongDuplStationActivity.class, new Intent()).pause().get();
        osong.arrived = true;
        osong.targetPoint = osong.routeData.points[24];
        PointF target = osong.pointView.toViewPoint(osong.targetPoint.x, osong.targetPoint.y, osong.pointView);
        // With the marker 80 units below the target the test expects scanLimit 2. After moving it
        // to 60 units, it expects 3 and arrived cleared, so the switch lies between those two
        // distances.
        osong.currentPoint = new Point((int) target.x, (int) target.y + (int) (80 * osong.density));
        osong.updateNavigation();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, osong.scanLimit);
        osong.currentPoint.y = (int) target.y + (int) (60 * osong.density);
        osong.updateNavigation();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, osong.scanLimit);
        assertEquals(false, osong.arrived);
        assertEquals("층을 이동합니다..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pauseClearsTheBeacons() throws Exception {
        ActivityController<SeoulStationActivity> controller = Screens.open(SeoulStationActivity.class, new Intent());
        SeoulStationActivity screen = controller.get();
        scan(screen, "co03-2008", 0, iBeacon(2008));
        // Waits for the scan to be processed before the single reading is checked.
        Screens.await(() -> !screen.beacons.isEmpty());
        assertEquals(1, screen.beacons.size());
        // pause runs onPause synchronously, so the list must be empty as soon as it returns.
        controller.pause();
        assertTrue(screen.beacons.isEmpty());
    }

    @Test
    public void bluetoothOffAsksToTurnItOnAndLocationOffOffersTheSettings() {
        Screens.hosts(false, true);
        // setup drives the activity through create, start and resume, which must ask for Bluetooth
        // with request code 1001.
        SeoulStationActivity screen = Robolectric.buildActivity(SeoulStationActivity.class).setup().get();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
        assertEquals(1001, request.requestCode);

        // Once Bluetooth is on, the result resumes the start and the reliability notice shows.
        Screens.hosts(true, true);
        // Delivers RESULT_OK to onActivityResult for the same intent and the request code it was
        // started with.
        shadowOf(screen).receiveResult(request.intent, android.app.Activity.RESULT_OK, null);
        AlertDialog notice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.map_not_reliability), shadowOf(notice).getMessage().toString());

        Screens.hosts(true, false);
        screen = Robolectric.buildActivity(SeoulStationActivity.class).setup().get();
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.map_not_location), shadowOf(prompt).getMessage().toString());
        // Pressing the positive button must start the location settings screen with request code
        // 1002.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, request.intent.getAction());
        assertEquals(1002, request.requestCode);
    }
}
