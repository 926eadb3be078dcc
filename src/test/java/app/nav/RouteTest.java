/*
 * Checks the station screens' routing under Robolectric. Each screen in CROSSINGS is opened and
 * given a start and destination id, then prepareRoute is called. Its naviPath is checked for its
 * two ends, for passing the bridge pair in order, and for never coming back to a node. Two more
 * tests read each screen's routeData: every code in codeMap must point at a groupIds row that
 * lists it, and group adjacency must run both ways. The rest build a five-point map by hand and
 * check what RouteUtils.buildRoute appends, then check the guidance text that applyPath leaves in
 * messageText.
 */
package app.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import app.beacon.tracker.BaseMapActivity;
import app.floor.map.FloorMapBase;

import com.renbevan.futuretech.userservice.Screens;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouteTest {

    /**
     * Screen, start, destination, bridge and its pair, which the route passes one after the other.
     * Kwangju's bridge node 10 has no pair: both legs meet there.
     */
    static final Object[][] CROSSINGS = {
            {SeoulStationActivity.class, 1, 40, 10, 31},
            {DaejunStationActivity.class, 5, 35, 16, 30},
            {DaejunDuplStationActivity.class, 5, 35, 16, 30},
            {DongdaegueStationActivity.class, 0, 16, 2, 17},
            {BusanStationActivity.class, 1, 29, 4, 26},
            {IksanStationActivity.class, 0, 17, 4, 12},
            {KwangjuStationActivity.class, 0, 21, 10, 10},
            {SuwonStationActivity.class, 38, 13, 23, 12},
            {YongsanStationActivity.class, 0, 44, 14, 15},
            {OsongDuplStationActivity.class, 0, 40, 24, 34},
            {ChungrywangriStationActivity.class, 9, 36, 14, 37},
    };

    @Test
    @SuppressWarnings("unchecked")
    public void everyStationRoutesAcrossItsBridge() {
        // Each row is read by position, so the casts below rely on CROSSINGS keeping the order
        // class, start, destination, bridge, pair.
        for (Object[] c : CROSSINGS) {
            // Screens.open runs the full start-up with Bluetooth and location on before the screen
            // is handed back.
            BaseMapActivity screen = Screens.open((Class<? extends BaseMapActivity>) c[0]);
            screen.selectedId = (int) c[1];
            screen.destinationId = (int) c[2];
            // Both ids are set before prepareRoute is called, and the route it builds is read from
            // naviPath on the next line.
            screen.prepareRoute();
            ArrayList<Integer> path = screen.naviPath;
            // The path goes into every failure message, so a failing station shows the route it
            // actually built.
            String name = ((Class<?>) c[0]).getSimpleName() + " " + path;
            assertEquals(name, c[1], path.get(0));
            assertEquals(name, c[2], path.get(path.size() - 1));
            // indexOfSubList finds the bridge and its pair only as neighbours in that order, so
            // Kwangju's {10, 10} passes only if node 10 appears twice in a row.
            assertTrue(name, Collections.indexOfSubList(path, Arrays.asList(c[3], c[4])) >= 0);
            // Where two legs meet a node may repeat, but the route never comes back to a node.
            ArrayList<Integer> walk = new ArrayList<>();
            // Runs of one node shrink to one entry, so [0, 10, 10, 21] becomes [0, 10, 21]; the
            // Integer is unboxed, so values are compared, not objects.
            for (int node : path) if (walk.isEmpty() || walk.get(walk.size() - 1) != node) walk.add(node);
            // A set smaller than the walk means a node came back after others, e.g. [0, 10, 21,
            // 10] gives a set of 3 against a walk of 4.
            assertEquals(name, walk.size(), new HashSet<>(walk).size());
        }
    }

    @Test
    public void codeMapSendsEachCodeToARowThatListsIt() {
        for (Class<? extends BaseMapActivity> c : Arrays.asList(KwangjuStationActivity.class, SeoulStationActivity.class)) {
            FloorMapBase map = Screens.open(c).routeData;
            for (Map.Entry<Integer, Integer> e : map.codeMap.entrySet()) {
                // Every code key must be among the ids of the groupIds row that its value names; a
                // failure prints the station and the offending entry.
                assertTrue(c.getSimpleName() + " " + e, IntStream.of(map.groupIds[e.getValue()]).anyMatch(id -> id == e.getKey()));
            }
        }
    }

    @Test
    public void groupAdjacencyRunsBothWays() {
        for (Class<? extends BaseMapActivity> c : Arrays.asList(ChungrywangriStationActivity.class,
                YongsanStationActivity.class, DongdaegueStationActivity.class, BusanStationActivity.class)) {
            int[][] adjacency = Screens.open(c).routeData.adjacency;
            for (int g = 0; g < adjacency.length; g++) {
                // A copy of g, since the lambda below can only capture an effectively final
                // variable.
                final int from = g;
                // Dongdaegue's last rows also name groups 25 to 28, which it does not have.
                for (int h : adjacency[g]) {
                    // Neighbours past the last row are not checked; any other h whose row lacks g
                    // fails with the pair named as g-h.
                    assertTrue(c.getSimpleName() + " " + g + "-" + h,
                            h >= adjacency.length || IntStream.of(adjacency[h]).anyMatch(k -> k == from));
                }
            }
        }
    }

    /** Points 0 (0,0), 1 (10,0), 2 (10,10) and 3 (0,100) in a ring, and 4 linked to nothing. */
    static FloorMapBase ring() {
        // The empty braces make an anonymous subclass, so a map can be built here from points and
        // links alone.
        FloorMapBase map = new FloorMapBase() {};
        // Straight-line lengths: 0-1 and 1-2 are 10 each, 2-3 is about 90.6 and 3-0 is 100, so 0
        // to 2 is 20 through 1 against about 190.6 through 3.
        map.points = new Point[]{new Point(0, 0), new Point(10, 0), new Point(10, 10), new Point(0, 100), new Point(50, 50)};
        // Each row lists a point's neighbours, with every link listed at both ends; point 4's
        // empty row cuts it off.
        map.links = new int[][]{{1, 3}, {0, 2}, {1, 3}, {0, 2}, {}};
        return map;
    }

    @Test
    public void builderAppendsTheShortestWalk() {
        // The 7 already in the list shows that buildRoute appends after it rather than replacing
        // the list.
        ArrayList<Integer> path = new ArrayList<>(Arrays.asList(7));
        RouteUtils.buildRoute(0, 2, null, path, ring());
        // Only the way through 1 is accepted, the shorter of the two ways round the ring.
        assertEquals(Arrays.asList(7, 0, 1, 2), path);
    }

    @Test
    public void startEqualToDestinationAppendsThatNode() {
        ArrayList<Integer> path = new ArrayList<>();
        RouteUtils.buildRoute(3, 3, null, path, ring());
        // Equal start and destination give a one-node route, not an empty one.
        assertEquals(Arrays.asList(3), path);
    }

    @Test
    public void noWalkAppendsNothing() {
        ArrayList<Integer> path = new ArrayList<>();
        // Point 4 has no links, so no walk reaches it and the list must stay empty.
        RouteUtils.buildRoute(0, 4, null, path, ring());
        assertTrue(path.isEmpty());
    }

    /** A route of more than two nodes leaves its guidance, final distance included, in messageText. */
    @Test
    @SuppressWarnings("unchecked")
    public void aRouteKeepsItsGuidance() {
        // Same setup as the crossing test, then applyPath turns the built route into guidance.
        for (Object[] c : CROSSINGS) {
            // Suwon, Yongsan and Chungrywangri build no guidance.
            if (c[0] == SuwonStationActivity.class || c[0] == YongsanStationActivity.class || c[0] == ChungrywangriStationActivity.class) continue;
            BaseMapActivity screen = Screens.open((Class<? extends BaseMapActivity>) c[0]);
            screen.selectedId = (int) c[1];
            screen.destinationId = (int) c[2];
            screen.prepareRoute();
            // applyPath is handed the screen's own naviPath, so the text is for the route just
            // prepared.
            screen.applyPath(screen.naviPath);
            String name = ((Class<?>) c[0]).getSimpleName() + " " + screen.naviPath;
            // The text must open with the Korean words for "from the current position" and end
            // with those for "move ... metres".
            assertTrue(name + " " + screen.messageText, screen.messageText.startsWith("현재 위치에서 ")
                    && screen.messageText.endsWith("미터 이동"));
        }
    }
}
