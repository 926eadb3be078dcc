/*
 * Stateless routing over a FloorMapBase graph whose nodes are indexes into map.points and whose
 * edges are map.links. buildRoute finds shortest walks. The station bridge finders pick where a
 * route crosses between two parts of a map, all through the shared bridge and nearest helpers.
 * describeRoute turns a finished path into guidance text. Every distance is Manhattan distance in
 * map pixels.
 */
package app.nav;

import android.graphics.Point;
import android.util.Log;

import app.beacon.CoordRect;
import app.floor.map.FloorMapBase;
import app.floor.map.OsongMap;
import app.floor.map.SeoulMap;
import app.floor.map.ChungrywangriMap;
import app.floor.map.SuwonMap;
import app.floor.map.YongsanMap;
import app.floor.map.DongdaegueMap;
import app.floor.map.BusanMap;

import com.renbevan.futuretech.userservice.ui.view.PointView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.IntPredicate;
import java.util.function.IntUnaryOperator;
import java.util.stream.IntStream;

/**
 * Route helpers shared by the station screens: the route builder, the bridge finders, the start
 * point search, the guidance text and the debug log. Node indexes point into map.points.
 */
public class RouteUtils {

    /** Writes one debug log line, "method text", under tag. */
    public static void logRouteStep(String tag, String method, String text) {
        Log.d(tag, method + " " + text);
    }

    /**
     * A square around pointGroups[floor + offset][number - 1], |area| pixels from the centre to
     * each side.
     */
    public static CoordRect computeBounds(int number, int floor, int area, Point[][] pointGroups, int offset) {
        // number is 1-based and floor + offset selects the group, so number 1 on floor 0 with
        // offset 2 reads pointGroups[2][0].
        Point centre = pointGroups[floor + offset][number - 1];
        int half = Math.abs(area);
        CoordRect rect = new CoordRect();
        rect.left = centre.x - half;
        rect.top = centre.y - half;
        rect.right = centre.x + half;
        rect.bottom = centre.y + half;
        return rect;
    }

    /**
     * The route builder that every station uses: appends to path the nodes of the shortest walk
     * from `from` to `to` over map.links, both ends included, in walking order (Dijkstra, a step
     * being as long as its Manhattan length). A start equal to the destination appends that one
     * node; no walk appends nothing. toPoint is not needed.
     */
    public static void buildRoute(int from, int to, Point toPoint, ArrayList<Integer> path, FloorMapBase map) {
        int n = map.points.length;
        int[] dist = new int[n], prev = new int[n];
        boolean[] done = new boolean[n];
        Arrays.fill(dist, Integer.MAX_VALUE);
        Arrays.fill(prev, -1);
        // Nodes still at MAX_VALUE count as unreached. They are never selected below, so dist[u] +
        // step cannot overflow.
        dist[from] = 0;
        // The loop stops once the destination is the closest unsettled node, because its distance
        // is then final, or when no reached node is left. With from equal to to the loop never
        // runs and dist[to] stays 0.
        for (int u = from; u != -1 && u != to; ) {
            done[u] = true;
            for (int v : map.links[u]) {
                int d = dist[u] + manhattan(map.points[u], map.points[v]);
                if (d < dist[v]) {
                    dist[v] = d;
                    prev[v] = u;
                }
            }
            u = -1;
            // This linear scan picks the closest reached, unsettled node, taking the first on
            // ties. The scan makes the search O(n²) in nodes, and a result of -1 ends the loop.
            for (int v = 0; v < n; v++) {
                if (!done[v] && dist[v] != Integer.MAX_VALUE && (u == -1 || dist[v] < dist[u])) u = v;
            }
        }
        if (dist[to] == Integer.MAX_VALUE) return;
        int at = path.size();
        // Walking prev back from to and inserting each node at the same index puts the walk in
        // order after whatever path already held. For A(0,0)-B(10,0)-C(10,5), a route from A to C
        // adds A, B, C.
        for (int v = to; v != -1; v = prev[v]) path.add(at, v);
    }

    /**
     * The bridge finders' shared rule, after IksanStationActivity's calcNearestBridgePoint: of the
     * candidates whose pair lies on the other side of the start's side (startSide), the one nearest
     * target, or its pair when it lies off the start's side. The result thus lies on the start's
     * side and has a pair.
     */
    private static int bridge(int[] candidates, int target, IntPredicate startSide, IntUnaryOperator pair, FloorMapBase map) {
        // A candidate qualifies only when it and its pair fall on different sides, so both ends of
        // a crossing exist. Nearness is measured from target.
        int bridge = nearest(candidates, map.points[target], c -> startSide.test(c) != startSide.test(pair.applyAsInt(c)), map);
        // Whichever end was nearest, the end on the start's side is returned, so a crossing found
        // by its far end gives its pair.
        return startSide.test(bridge) ? bridge : pair.applyAsInt(bridge);
    }

    /** Daejun: sides split at x = 600, bridges are the pairMap keys; nearest the destination. */
    public static int findDaejunBridgePoint(int from, int to, FloorMapBase map) {
        // The keys are copied into an int array because bridge and nearest iterate int arrays. The
        // x = 600 split compares each node's side with the start's side.
        int[] keys = map.pairMap.keySet().stream().mapToInt(Integer::intValue).toArray();
        return bridge(keys, to, n -> (map.points[n].x >= 600) == (map.points[from].x >= 600), map.pairMap::get, map);
    }

    /** Seoul: sides by SeoulMap.isExpressCode; the bridge nearest the current position. */
    public static int findSeoulBridgePoint(int from, int to, FloorMapBase map) {
        // Unlike the other finders, Seoul measures nearness from the start rather than from the
        // destination.
        return bridge(SeoulMap.TRANSFER_CODES, from,
                n -> SeoulMap.isExpressCode(n) == SeoulMap.isExpressCode(from), map.pairMap::get, map);
    }

    /** Suwon: sides by SuwonMap.isBetween8And15. */
    public static int findSuwonBridgePoint(int from, int to, FloorMapBase map) {
        return bridge(SuwonMap.specialIds, to,
                n -> SuwonMap.isBetween8And15(n) == SuwonMap.isBetween8And15(from), map.pairMap::get, map);
    }

    /**
     * Dongdaegue, between the mid band and the outer tier (1 or 3) at one end: the start's side is
     * that tier for an outer start and everything off it for a mid-band start. The pair of 24 and
     * 33 is read as the activity reads it, from pairMap[exit * 10 + 1 or 2].
     */
    public static int findDongdaegueBridgePoint(int from, int to, FloorMapBase map) {
        boolean midStart = DongdaegueMap.isInMidBand(from);
        // outer is the tier of whichever end lies outside the mid band: the start for an outer
        // start, otherwise the destination.
        int outer = DongdaegueMap.getTier(midStart ? to : from);
        return bridge(DongdaegueMap.transferIndices, to, n -> (DongdaegueMap.getTier(n) == outer) != midStart, c -> {
            // Special stops are read through encoded keys: c * 10 + 2 when c's tier is below
            // outer, otherwise c * 10 + 1. So c = 24 reads key 242 or 241.
            int pair = map.pairMap.get(DongdaegueMap.isSpecialStop(c) ? c * 10 + (DongdaegueMap.getTier(c) < outer ? 2 : 1) : c);
            // Values above 99 are themselves encoded keys, and dropping the last digit gives the
            // node: 331 becomes 33.
            return pair > 99 ? pair / 10 : pair;
        }, map);
    }

    /** Yongsan: the pairMap key in id's YongsanMap.groupOf group. */
    public static int findYongsanBridgePoint(int id, FloorMapBase map) {
        return nearest(YongsanMap.ringIds, map.points[id],
                c -> YongsanMap.groupOf(c) == YongsanMap.groupOf(id), map);
    }

    /** OsongDupl: the OsongMap.primaryIds node nearest id. */
    public static int findOsongBridgePointAlt(int id, FloorMapBase map) {
        return nearest(OsongMap.primaryIds, map.points[id], c -> true, map);
    }

    /** OsongDupl: the OsongMap.secondaryIds node nearest id. */
    public static int findOsongBridgePoint(int id, FloorMapBase map) {
        return nearest(OsongMap.secondaryIds, map.points[id], c -> true, map);
    }

    /** Busan: zones by BusanMap.differsInZone, bridges BusanMap.transferIds. */
    public static int findBusanBridgePoint(int from, int to, FloorMapBase map) {
        return bridge(BusanMap.transferIds, to, n -> !BusanMap.differsInZone(n, from), map.pairMap::get, map);
    }

    /** Chungrywangri: sides by ChungrywangriMap.isValidLevel. */
    public static int findChungrywangriBridgePoint(int from, int to, FloorMapBase map) {
        return bridge(ChungrywangriMap.specialNodes, to,
                n -> ChungrywangriMap.isValidLevel(n) == ChungrywangriMap.isValidLevel(from), map.pairMap::get, map);
    }

    /** Dongdaegue: one end in DongdaegueMap tier 1 and the other in tier 3. */
    public static boolean isOppositeSide(int a, int b) {
        // Tiers 1 and 3, in either order, give 3; tiers 1 and 1 give 1, and 3 and 3 give 9.
        return DongdaegueMap.getTier(a) * DongdaegueMap.getTier(b) == 3;
    }

    /** The route node nearest the tapped view point, or -1 when the map has none. */
    public static int findNearestStartPoint(Point point, PointView pointView, FloorMapBase map) {
        // Every node index is a candidate, so only an empty points array yields -1. The tap is
        // first turned into map coordinates by pointView.scalePoint.
        return nearest(IntStream.range(0, map.points.length).toArray(), pointView.scalePoint(point, pointView), c -> true, map);
    }

    /**
     * The guidance text for a path of three or more nodes, as SeoulStationActivity.applyPath builds
     * it, or null for a shorter path. Like Seoul, it starts afresh and does not read text.
     */
    public static String describeRoute(ArrayList<Integer> path, String text, FloorMapBase map) {
        if (path.size() <= 2) return null;
        String message = "현재 위치에서 ";
        int total = 0;
        for (int i = 0; i < path.size() - 1; i++) {
            int a = path.get(i), b = path.get(i + 1);
            // The key is the same for both walking directions. Steps 6→5 and 5→6 both give 506,
            // and the step between nodes 0 and 1 gives 1.
            String landmark = switch (Math.min(a, b) * 100 + Math.max(a, b)) {
                case 506 -> "서광장 출입문을 지나서 ";
                case 1011 -> "동광장 출입문을 지나서 ";
                case 607, 1213, 304, 1, 2528, 1415 -> "에스컬레이터를 타고 ";
                case 107, 209 -> "주차장 출입문을 지나서 ";
                case 1933, 1630 -> "중간 출입문을 지나서 ";
                default -> null;
            };
            if (landmark == null) {
                total += manhattan(map.points[a], map.points[b]);
                continue;
            }
            // Walked distance is flushed before the landmark phrase so that the text keeps walking
            // order. total / 10 rounds down, so 157 pixels print as 15.
            if (total > 0) {
                message += (total / 10) + "미터 이동 후 ";
                total = 0;
            }
            message += landmark;
        }
        // Any distance after the last landmark is added at the end. A path whose last step is a
        // landmark ends on that phrase.
        return total > 0 ? message + (total / 10) + "미터 이동" : message;
    }

    /** The accepted candidate nearest target by Manhattan distance, the first on ties, or -1. */
    private static int nearest(int[] candidates, Point target, IntPredicate accept, FloorMapBase map) {
        int best = -1, min = 0;
        for (int c : candidates) {
            // The distance is computed for every candidate but only counts for accepted ones. The
            // strict < keeps the first of equally near candidates.
            int d = manhattan(map.points[c], target);
            if (accept.test(c) && (best == -1 || d < min)) {
                best = c;
                min = d;
            }
        }
        return best;
    }

    private static int manhattan(Point a, Point b) {
        return Math.abs(a.x - b.x) + Math.abs(a.y - b.y);
    }
}
