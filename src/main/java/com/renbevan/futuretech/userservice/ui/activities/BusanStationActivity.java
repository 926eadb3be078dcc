/*
 * Drives navigation on one station map. initMap installs a BusanMap as routeData, and getIndexOf
 * snaps a scaled position to the nearest map node. prepareRoute fills naviPath from selectedId to
 * destinationId; for trips between zones it passes through a bridge node and its pairMap partner.
 * applyPath turns a node path into one instruction sentence in messageText, and initViews sets
 * this map's background and control layout. The routing methods read routeData, so initMap has to
 * run before them.
 */
package com.renbevan.futuretech.userservice.ui.activities;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.beacon.tracker.BaseMapActivity;
import app.floor.map.FloorMapBase;
import app.floor.map.BusanMap;
import app.nav.RouteUtils;

import com.renbevan.futuretech.userservice.R;
import com.renbevan.futuretech.userservice.ui.view.PointView;

import java.util.ArrayList;

public class BusanStationActivity extends BaseMapActivity {

    public boolean started = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getNextId(int startIndex, int destinationId) {
        // Only a trip between two outer-zone ids that goes west to east or east to west gets a
        // next id, taken from oppositeStations keyed by the destination. Every other pair,
        // including a destination missing from that map, yields -1.
        if(BusanMap.isOuterZone(startIndex) && BusanMap.isOuterZone(destinationId)) {
            if((BusanMap.isWestZone(startIndex)) && BusanMap.isEastZone(destinationId)
             || (BusanMap.isEastZone(startIndex) && BusanMap.isWestZone(destinationId))) {

                // The cast holds because initMap assigns a BusanMap; any other FloorMapBase in
                // routeData would throw ClassCastException here.
                BusanMap subwayMap = (BusanMap) this.routeData;
                if(subwayMap.oppositeStations.containsKey(destinationId)) {
                    return subwayMap.oppositeStations.get(destinationId).intValue();
                }
            }
        }

        return -1;
    }

    @Override
    public int getIndexOf(Point mCurPositionPoint) {

        String tag = "BusanNavigatorUtils";
        String methodName = "findStartPoint";
        PointView pointView = this.pointView;
        int neareastPointIndex = -1;
        int neareastDistance = -1;
        Point[] pathPoints = routeData.points;
        // Returns the index of the map point nearest the given position by Manhattan distance
        // (|dx| + |dy|), measured after scalePoint maps the position into the point view's
        // coordinates; an empty points array returns -1.
        RouteUtils.logRouteStep(tag, methodName, "mCurPositionPoint = " + mCurPositionPoint + " xy =" + mCurPositionPoint.x + "," + mCurPositionPoint.y);
        Point curPoint = pointView.scalePoint(mCurPositionPoint, pointView);
        RouteUtils.logRouteStep(tag, methodName, "curPoint x= " + curPoint.x + " y=" + curPoint.y);
        for(int i = 0; i < pathPoints.length; i++) {
            RouteUtils.logRouteStep(tag, methodName, "Busan_Point_Interface.NAVIGATION_NODE_POINT_ARR[i] = " + pathPoints[i]);

            Point item = pathPoints[i];
            int diffX = Math.abs(curPoint.x - item.x);
            int diffY = Math.abs(curPoint.y - item.y);
            RouteUtils.logRouteStep(tag, methodName, "neareastPointIndex = " + neareastPointIndex + " neareastDistance = " + neareastDistance);
            RouteUtils.logRouteStep(tag, methodName, "diffX = " + diffX + " diffY = " + diffY);

            // The first point always seeds the best match, and later points replace it only when
            // strictly closer, so ties keep the lower index. Example: scaled position (10,10)
            // against points (12,15) and (8,9) gives distances 7 and 3, so index 1 is returned.
            if((neareastDistance == -1) || (neareastPointIndex == -1)) {
                neareastDistance = diffX + diffY;
                neareastPointIndex = i;
            } else {
                if(neareastDistance>(diffX + diffY)){
                    neareastDistance = diffX + diffY;
                    neareastPointIndex = i;
                }
            }
        }
        RouteUtils.logRouteStep(tag, methodName, "neareastPointIndex = " + neareastPointIndex);
        return neareastPointIndex;
    }

    @Override
    public void initMap() {
        // Every routing method in this class reads routeData, so this must run first.
        routeData = new BusanMap();
    }

    @Override
    public void applyPath(ArrayList<Integer> path) {
        // Distance accumulates as the Manhattan length of ordinary edges and is reported as
        // distance / 10 in whole meters, using integer division. It is flushed whenever a
        // connection edge is crossed. Example: edges of 35 and 27 followed by a connection append
        // 6 meters and then the connection's phrase; a leftover of 1 to 9 still appends 0 meters.
        int distance = 0;
        int smallestUnit = 10;
        String finalMessage = "현재 위치에서 ";
        FloorMapBase mapData = this.routeData;
        // A path of two or fewer nodes leaves messageText as it was.
        if(path.size() > 2) {
            for (int i = 0; i < path.size() - 1; i++) {
                int fromIndex = path.get(i).intValue();
                int toIndex = path.get(i + 1).intValue();
                // Both points are read before the edge is classified, so every path entry must be
                // a valid index into points, even for connection edges.
                Point fromPoint = mapData.points[fromIndex];
                Point toPoint = mapData.points[toIndex];

                // Each connection is matched in both directions, so walking it either way gives
                // the same phrase. Connection edges add no distance.
                if((fromIndex == 5 && toIndex == 6) || (fromIndex == 6 && toIndex == 5)) {
                    if(distance > 0) {
                        finalMessage += (distance / smallestUnit) + "미터 이동 후 ";
                        distance = 0;
                    }
                    finalMessage += "서광장 출입문을 지나서 ";
                } else
                if((fromIndex == 11 && toIndex == 10) || (fromIndex == 10 && toIndex == 11)) {
                    if(distance > 0) {
                        finalMessage += (distance / smallestUnit) + "미터 이동 후 ";
                        distance = 0;
                    }
                    finalMessage += "동광장 출입문을 지나서 ";
                } else
                if((fromIndex == 6 && toIndex == 7) || (fromIndex == 7 && toIndex == 6)
                        || (fromIndex == 13 && toIndex == 12) || (fromIndex == 12 && toIndex == 13)
                        || (fromIndex == 4 && toIndex == 3) || (fromIndex == 3 && toIndex == 4)
                        || (fromIndex == 0 && toIndex == 1) || (fromIndex == 1 && toIndex == 0)
                        || (fromIndex == 25 && toIndex == 28) || (fromIndex == 28 && toIndex == 25)
                        || (fromIndex == 14 && toIndex == 15) || (fromIndex == 15 && toIndex == 14)) {
                    if(distance > 0) {
                        finalMessage += (distance / smallestUnit) + "미터 이동 후 ";
                        distance = 0;
                    }
                    finalMessage += "에스컬레이터를 타고 ";
                } else
                if((fromIndex == 1 && toIndex == 7) || (fromIndex == 7 && toIndex == 1)
                    || (fromIndex == 2 && toIndex == 9) || (fromIndex == 9 && toIndex == 2)) {
                    if(distance > 0) {
                        finalMessage += (distance / smallestUnit) + "미터 이동 후 ";
                        distance = 0;
                    }
                    finalMessage += "주차장 출입문을 지나서 ";
                } else
                if((fromIndex == 19 && toIndex == 33) || (fromIndex == 33 && toIndex == 19)
                    || (fromIndex == 30 && toIndex == 16) || (fromIndex == 16 && toIndex == 30)) {
                    if(distance > 0) {
                        finalMessage += (distance / smallestUnit) + "미터 이동 후 ";
                        distance = 0;
                    }
                    finalMessage += "중간 출입문을 지나서 ";
                } else {
                    // Only edges that are not listed connections count toward the meters.
                    int diff1 = Math.abs(fromPoint.x - toPoint.x);
                    int diff2 = Math.abs(fromPoint.y - toPoint.y);
                    distance += (diff1 + diff2);
                }
            }

            // Trailing distance after the last connection is appended. If the path ends on a
            // connection edge, the sentence ends with that connection's phrase.
            if(distance > 0) {
                int meters = distance / smallestUnit;
                finalMessage += meters + "미터 이동";
            }
            messageText = finalMessage;
        }
    }

    @Override
    public void refreshRoute() {
    }

    @Override
    public int getFloorCode() {
        return 20;
    }

    @Override
    public void initViews() {
        // The notification image is shown only by this map's screen.
        ImageView landNotification = findViewById(R.id.landNotification);
        landNotification.setVisibility(View.VISIBLE);
        landNotification.setImageResource(R.mipmap.snackbar_busan);

        this.locationLayout.setBackgroundResource(R.mipmap.map_busan);

        findViewById(R.id.test_icon);

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.bt_icon_layout);

        // gravity and bottomMargin live on the parent-specific LayoutParams subclasses, so each
        // type is cast separately. Any other type is left unchanged but is still reassigned below.
        // 70 * density converts 70 dp to pixels, truncated.
        ViewGroup.LayoutParams params2 = linearLayout.getLayoutParams();
        if(params2 instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params2).bottomMargin = (int) (70 * density);
            ((FrameLayout.LayoutParams) params2).gravity = Gravity.BOTTOM | Gravity.RIGHT;
        } else if(params2 instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params2).bottomMargin = (int) (70 * density);
            ((LinearLayout.LayoutParams) params2).gravity = Gravity.BOTTOM | Gravity.RIGHT;
        }

        // Setting the mutated params back makes the view lay out again with them.
        linearLayout.setLayoutParams(params2);

        ImageView naviIcon = (ImageView) findViewById(R.id.navi_icon);
        naviIcon.setRotation(90f);

        // invalidate forces a redraw so the rotateBitmaps flag takes effect.
        this.pointView.rotateBitmaps = true;
        this.pointView.invalidate();
    }

    @Override
    public void prepareRoute() {
        // Nothing here clears naviPath; legs are added to whatever it already holds.
        Point[] pathMap = this.routeData.points;
        Point startPoint = pathMap[this.selectedId];
        Point endPoint = pathMap[this.destinationId];

        // Across zones the route runs in two legs: from the start to a bridge node, then from that
        // bridge's pairMap partner to the destination. A start for which isTransferStation holds
        // is its own bridge and is appended directly.
        if(BusanMap.differsInZone(this.selectedId, this.destinationId)) {
            int bridgePointIndex1 = this.selectedId;
            if(!BusanMap.isTransferStation(bridgePointIndex1)) {
                bridgePointIndex1 = RouteUtils.findBusanBridgePoint(this.selectedId, this.destinationId, this.routeData);
                RouteUtils.logRouteStep("BusanStationActivity", "startCalcNavigation", "bridgePointIndex1 = " + bridgePointIndex1);
                Point someStairPoint = this.routeData.points[bridgePointIndex1];
                RouteUtils.buildRoute(this.selectedId, bridgePointIndex1, someStairPoint, naviPath, this.routeData);
            } else {
                bridgePointIndex1 = this.selectedId;
                naviPath.add(this.selectedId);
            }

            // pairMap must hold an entry for the bridge; a missing key makes get return null and
            // intValue throw NullPointerException.
            int bridgePointIndex2 = this.routeData.pairMap.get(bridgePointIndex1).intValue();
            RouteUtils.logRouteStep("BusanStationActivity", "startCalcNavigation", "bridgePointIndex2 = " + bridgePointIndex2);
            RouteUtils.buildRoute(bridgePointIndex2, this.destinationId, endPoint, naviPath, this.routeData);
            return;
        }

        // Within one zone, a single leg goes straight from start to destination.
        RouteUtils.buildRoute(this.selectedId, this.destinationId, endPoint, naviPath, this.routeData);
    }

    @Override
    public boolean isSelectable(int pointId) {
        // pointId packs the floor as thousands and the coordinate as the remainder. With
        // floorFilter 2, id 2045 is selectable, but 2107 (coordinate above 106) and 2005 are not,
        // and ids on any other floor are rejected.
        if(this.floorFilter == (pointId / 1000)) {
            int floorCoordinate = pointId % 1000;
            if(floorCoordinate > 106) return false;
            if(floorCoordinate == 5 || floorCoordinate == 6) return false;
            return true;
        }

        return false;
    }
}
