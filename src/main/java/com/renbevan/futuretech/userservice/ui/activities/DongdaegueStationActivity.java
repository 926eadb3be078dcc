/*
 * Drives a station map backed by DongdaegueMap on top of BaseMapActivity. getIndexOf snaps the
 * current position to the nearest node, prepareRoute builds naviPath from selectedId to
 * destinationId, and applyPath turns that path into a walking description in messageText.
 * prepareRoute uses fixed crossing nodes when RouteUtils.isOppositeSide reports opposite sides. It
 * uses a bridge plus its pairMap partner when only one end lies in the middle band, and a single
 * buildRoute otherwise. isSelectable limits choices to the floor held in floorFilter.
 */
package com.renbevan.futuretech.userservice.ui.activities;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.floor.map.FloorMapBase;
import app.floor.map.DongdaegueMap;
import app.beacon.tracker.BaseMapActivity;
import app.nav.RouteUtils;
import app.util.LogUtils;

import com.renbevan.futuretech.userservice.R;
import com.renbevan.futuretech.userservice.ui.view.PointView;

import java.util.ArrayList;

public class DongdaegueStationActivity extends BaseMapActivity {
    public boolean initialized = false;

    @Override
    public int getIndexOf(Point point) {
        PointView pointView2 = this.pointView;
        FloorMapBase floorMapA = routeData;
        RouteUtils.logRouteStep("BusanNavigatorUtils", "findStartPoint", "mCurPositionPoint = " + point + " xy =" + point.x + "," + point.y);
        // The raw position is first scaled by the point view into map coordinates, so it can be
        // compared with routeData.points.
        Point scalePoint = pointView2.scalePoint(point, pointView2);
        LogUtils.appendAndLog(LogUtils.newBuilder("curPoint x= ").append(scalePoint.x).append(" y="), scalePoint.y, "BusanNavigatorUtils", "findStartPoint");
        // -1 means no node has been seen yet, so an empty points array makes the method return -1.
        int neareastPointIndex = -1;
        int neareastDistance = -1;
        // Pick the node with the smallest Manhattan distance to the scaled position
        for (int i = 0; i < floorMapA.points.length; i++) {
            RouteUtils.logRouteStep("BusanNavigatorUtils", "findStartPoint", "Busan_Point_Interface.NAVIGATION_NODE_POINT_ARR[i] = " + floorMapA.points[i]);
            Point floorMapAPoint = floorMapA.points[i];
            int diffX = Math.abs(scalePoint.x - floorMapAPoint.x);
            int diffY = Math.abs(scalePoint.y - floorMapAPoint.y);
            RouteUtils.logRouteStep("BusanNavigatorUtils", "findStartPoint", LogUtils.logAndConcat("BusanNavigatorUtils", "findStartPoint", LogUtils.concat("neareastPointIndex = ", neareastPointIndex, " neareastDistance = ", neareastDistance), "diffX = ", diffX, " diffY = ", diffY));
            // The first node always becomes the candidate, and later a node replaces it only when
            // strictly closer, so ties keep the lower index. Example: scaled (100, 50) against
            // node (90, 70) gives 10 + 20 = 30.
            if (!(neareastDistance == -1 || neareastPointIndex == -1)) {
                int distance = diffX + diffY;
                if (neareastDistance <= distance) {
                    continue;
                } else {
                    neareastPointIndex = i;
                    neareastDistance = distance;
                }
            } else {
                neareastDistance = diffX + diffY;
                neareastPointIndex = i;
            }
        }
        LogUtils.logInt("neareastPointIndex = ", neareastPointIndex, "BusanNavigatorUtils", "findStartPoint");
        return neareastPointIndex;
    }

    @Override
    public void applyPath(ArrayList<Integer> path) {
        FloorMapBase floorMapA = routeData;
        // Paths of two nodes or fewer leave messageText unchanged.
        if (path.size() > 2) {
            String message =  "\ud604\uc7ac \uc704\uce58\uc5d0\uc11c ";
            // distance accumulates plain walking in map units. Before each landmark phrase it is
            // flushed into the message with 10 passed as divisor and reset to 0, so each phrase
            // follows the walk since the previous one.
            int distance = 0;
            for (int i = 0; i < path.size() - 1; i++) {
                int fromIndex = path.get(i);
                int next = i + 1;
                int toIndex = path.get(next);
                Point fromPoint = floorMapA.points[fromIndex];
                Point toPoint = floorMapA.points[toIndex];
                // Specific node pairs, matched in either direction, mark transitions that get a
                // fixed phrase of their own instead of adding to the distance. Since 5-6 is tested
                // first, it takes its phrase even though 6 also appears in a later group.
                if ((fromIndex == 5 && toIndex == 6) || (fromIndex == 6 && toIndex == 5)) {
                    if (distance > 0) {
                        message = LogUtils.appendQuotient(distance, 10, LogUtils.newBuilder(message), "\ubbf8\ud130 \uc774\ub3d9 \ud6c4 ");
                        distance = 0;
                    }
                    message = LogUtils.newBuilder(message) + "\uc11c\uad11\uc7a5 \ucd9c\uc785\ubb38\uc744 \uc9c0\ub098\uc11c ";
                } else if ((fromIndex == 11 && toIndex == 10) || (fromIndex == 10 && toIndex == 11)) {
                    if (distance > 0) {
                        message = LogUtils.appendQuotient(distance, 10, LogUtils.newBuilder(message), "\ubbf8\ud130 \uc774\ub3d9 \ud6c4 ");
                        distance = 0;
                    }
                    message = LogUtils.newBuilder(message) + "\ub3d9\uad11\uc7a5 \ucd9c\uc785\ubb38\uc744 \uc9c0\ub098\uc11c ";
                } else if ((fromIndex == 6 && toIndex == 7) || (fromIndex == 7 && toIndex == 6) || ((fromIndex == 13 && toIndex == 12) || (fromIndex == 12 && toIndex == 13) || ((fromIndex == 4 && toIndex == 3) || ((fromIndex == 3 && toIndex == 4) || ((fromIndex == 0 && toIndex == 1) || ((fromIndex == 1 && toIndex == 0) || ((fromIndex == 25 && toIndex == 28) || ((fromIndex == 28 && toIndex == 25) || ((fromIndex == 14 && toIndex == 15) || (fromIndex == 15 && toIndex == 14)))))))))) {
                    if (distance > 0) {
                        message = LogUtils.appendQuotient(distance, 10, LogUtils.newBuilder(message), "\ubbf8\ud130 \uc774\ub3d9 \ud6c4 ");
                        distance = 0;
                    }
                    message = LogUtils.newBuilder(message) + "\uc5d0\uc2a4\uceec\ub808\uc774\ud130\ub97c \ud0c0\uace0 ";
                } else if ((fromIndex == 1 && toIndex == 7) || (fromIndex == 7 && toIndex == 1) || ((fromIndex == 2 && toIndex == 9) || (fromIndex == 9 && toIndex == 2))) {
                    if (distance > 0) {
                        message = LogUtils.appendQuotient(distance, 10, LogUtils.newBuilder(message), "\ubbf8\ud130 \uc774\ub3d9 \ud6c4 ");
                        distance = 0;
                    }
                    message = LogUtils.newBuilder(message) + "\uc8fc\ucc28\uc7a5 \ucd9c\uc785\ubb38\uc744 \uc9c0\ub098\uc11c ";
                } else if ((fromIndex == 19 && toIndex == 33) || (fromIndex == 33 && toIndex == 19) || (fromIndex == 30 && toIndex == 16) || (fromIndex == 16 && toIndex == 30)) {
                    if (distance > 0) {
                        message = LogUtils.appendQuotient(distance, 10, LogUtils.newBuilder(message), "\ubbf8\ud130 \uc774\ub3d9 \ud6c4 ");
                        distance = 0;
                    }
                    message = LogUtils.newBuilder(message) + "\uc911\uac04 \ucd9c\uc785\ubb38\uc744 \uc9c0\ub098\uc11c ";
                } else {
                    // Any other edge adds its Manhattan length; from (100, 40) to (130, 80) adds
                    // 30 + 40 = 70.
                    int startX = fromPoint.x;
                    distance += Math.abs(startX - toPoint.x) + Math.abs(fromPoint.y - toPoint.y);
                }
            }
            // Leftover walking is divided by 10 with integer division, so 205 map units become 20
            // in the closing phrase. A path that ends on a landmark pair gets no closing phrase.
            if (distance > 0) {
                distance /= 10;
                message = LogUtils.newBuilder(message).append(distance) + "\ubbf8\ud130 \uc774\ub3d9";
            }
            messageText = message;
        }
    }

    @Override
    public void refreshRoute() {
    }

    @Override
    public int getNextId(int startIndex, int destinationId) {
        return -1;
    }

    @Override
    public int getFloorCode() {
        return 15;
    }

    @Override
    public void initMap() {
        this.routeData = new DongdaegueMap();
    }

    @Override
    public boolean isSelectable(int pointId) {
        int floor = pointId / 1000;
        int inner = pointId % 1000;
        // Example: with floorFilter 1, 1020 is selectable, while 1033, 1034 and 1072 are not, and
        // no 2000-range id is.
        return this.floorFilter == floor && inner <= 71 && inner != 33 && inner != 34;
    }

    @Override
    public void initViews() {
        // Makes the notification image visible and sets its picture before the map background is
        // applied.
        ImageView imageView = findViewById(R.id.landNotification);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.snackbar_dongdaegu);
        this.locationLayout.setBackgroundResource(R.mipmap.map_dongdaegu);
        findViewById(R.id.test_icon);
        LinearLayout linearLayout = findViewById(R.id.bt_icon_layout);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // The button row is centred horizontally at the top; only Frame and Linear layout params
        // carry gravity, and the params are set back so the change applies.
        int i = android.view.Gravity.TOP;
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).gravity = android.view.Gravity.CENTER_HORIZONTAL | i;
        } else if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).gravity = android.view.Gravity.CENTER_HORIZONTAL | i;
        }
        linearLayout.setLayoutParams(layoutParams);
        ((ImageView) findViewById(R.id.navi_icon)).setRotation(90.0f);
        // rotateBitmaps is set before invalidate so the next draw of the point view uses rotated
        // bitmaps, matching the navigation icon turned 90 degrees.
        PointView pointView2 = this.pointView;
        pointView2.rotateBitmaps = true;
        pointView2.invalidate();
    }

    @Override
    public void prepareRoute() {
        FloorMapBase floorMapA = this.routeData;
        Point[] pointArr = floorMapA.points;
        int startId = this.selectedId;
        Point point = pointArr[startId];
        int endId = this.destinationId;
        Point point2 = pointArr[endId];
        // Opposite sides are joined through fixed node pairs, chosen by which end has tier 1.
        if (RouteUtils.isOppositeSide(startId, endId)) {
            int tier = DongdaegueMap.getTier(this.selectedId);
            int tier2 = DongdaegueMap.getTier(this.destinationId);
            if (tier == 1) {
                int start = this.selectedId;
                // A tier-1 start at node 5 or below walks to node 4, adds node 24 and resumes at
                // 33, while a higher start walks to 11 and resumes at 34. Example: start 3 gives
                // the legs 3 to 4, then 24, then 33 to the destination.
                if (start <= 5) {
                    ArrayList<Integer> arrayList = this.naviPath;
                    FloorMapBase floorMapA2 = this.routeData;
                    RouteUtils.buildRoute(start, 4, floorMapA2.points[4], arrayList, floorMapA2);
                    this.naviPath.add(Integer.valueOf(24));
                    FloorMapBase floorMapA3 = this.routeData;
                    Point bridgePoint = floorMapA3.points[33];
                    RouteUtils.buildRoute(33, this.destinationId, point2, this.naviPath, floorMapA3);
                } else {
                    ArrayList<Integer> arrayList2 = this.naviPath;
                    FloorMapBase floorMapA4 = this.routeData;
                    RouteUtils.buildRoute(start, 11, floorMapA4.points[11], arrayList2, floorMapA4);
                    FloorMapBase floorMapA5 = this.routeData;
                    Point bridgePoint = floorMapA5.points[34];
                    RouteUtils.buildRoute(34, this.destinationId, point2, this.naviPath, floorMapA5);
                }
            } else if (tier2 == 1) {
                // For a tier-1 destination, the route first reaches 34. A destination above 5 then
                // adds 11 and continues from it, and any other destination resumes at node 4.
                if (this.destinationId > 5) {
                    ArrayList<Integer> arrayList3 = this.naviPath;
                    FloorMapBase floorMapA6 = this.routeData;
                    RouteUtils.buildRoute(this.selectedId, 34, floorMapA6.points[34], arrayList3, floorMapA6);
                    this.naviPath.add(Integer.valueOf(11));
                    FloorMapBase floorMapA7 = this.routeData;
                    Point bridgePoint = floorMapA7.points[11];
                    RouteUtils.buildRoute(11, this.destinationId, point2, this.naviPath, floorMapA7);
                } else {
                    ArrayList<Integer> arrayList4 = this.naviPath;
                    FloorMapBase floorMapA8 = this.routeData;
                    RouteUtils.buildRoute(this.selectedId, 34, floorMapA8.points[34], arrayList4, floorMapA8);
                    FloorMapBase floorMapA9 = this.routeData;
                    Point bridgePoint = floorMapA9.points[4];
                    RouteUtils.buildRoute(4, this.destinationId, point2, this.naviPath, floorMapA9);
                }
            }
        } else if (DongdaegueMap.isInMidBand(this.selectedId) != DongdaegueMap.isInMidBand(this.destinationId)) {
            // Only one end lies in the middle band, so the route goes to the bridge from
            // RouteUtils and continues from its partner in pairMap.
            int bridgeIndex = RouteUtils.findDongdaegueBridgePoint(this.selectedId, this.destinationId, this.routeData);
            LogUtils.logInt("bridgePointIndex1 = ", bridgeIndex, "DongdaegueStationActivity", "startCalcNavigation");
            int currentId = this.selectedId;
            // A start that is the bridge itself adds just its id instead of a zero-length leg.
            if (currentId == bridgeIndex) {
                this.naviPath.add(bridgeIndex);
            } else {
                ArrayList<Integer> arrayList5 = this.naviPath;
                FloorMapBase floorMapA10 = this.routeData;
                RouteUtils.buildRoute(currentId, bridgeIndex, floorMapA10.points[bridgeIndex], arrayList5, floorMapA10);
            }
            int nextIndex;
            // Special stops store two partners, keyed bridge * 10 + 2 when the start's tier is
            // lower than the destination's and + 1 otherwise. For example, bridge 16 going from
            // tier 1 to tier 2 looks up 162.
            if (DongdaegueMap.isSpecialStop(bridgeIndex)) {
                int tier3 = DongdaegueMap.getTier(this.selectedId);
                int tier4 = DongdaegueMap.getTier(this.destinationId);
                // Pair key depends on the direction of travel between tiers
                int pairKey = bridgeIndex * 10 + (tier3 < tier4 ? 2 : 1);
                nextIndex = this.routeData.pairMap.get(pairKey).intValue();
                // Partner values above 99 are divided by 10 to get a node index, so 305 becomes
                // 30.
                if (nextIndex > 99) {
                    nextIndex /= 10;
                }
            } else {
                nextIndex = this.routeData.pairMap.get(bridgeIndex);
                if (nextIndex > 99) {
                    nextIndex /= 10;
                }
            }
            LogUtils.logInt("bridgePointIndex2 = ", nextIndex, "DongdaegueStationActivity", "startCalcNavigation");
            FloorMapBase floorMapA11 = this.routeData;
            Point point3 = floorMapA11.points[nextIndex];
            RouteUtils.buildRoute(nextIndex, this.destinationId, point2, this.naviPath, floorMapA11);
        } else {
            // Both ends are on the same side and in the same band, so one leg runs from start to
            // destination.
            RouteUtils.buildRoute(this.selectedId, this.destinationId, point2, this.naviPath, this.routeData);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
