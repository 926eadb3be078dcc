/*
 * Runs the same navigation flow for another station map on BeaconLocator. initMap installs a
 * ChungrywangriMap with floorFilter -1, getIndexOf picks the nearest node, and prepareRoute fills
 * naviPath, crossing levels through a bridge node and its pairMap partner. applyPath and
 * refreshRoute do nothing, and getNextId always returns -1, so this class produces no instruction
 * text and no next id.
 */
package com.renbevan.futuretech.userservice.ui.activities;

import android.graphics.Point;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.beacon.tracker.BeaconLocator;
import app.floor.map.ChungrywangriMap;
import app.nav.RouteUtils;

import com.renbevan.futuretech.userservice.R;
import com.renbevan.futuretech.userservice.ui.view.PointView;

import java.util.ArrayList;

public class ChungrywangriStationActivity extends BeaconLocator {

    public boolean started = false;

    @Override
    public int getFloorCode() {
        return 90;
    }

    @Override
    public void initMap() {
        this.floorFilter = -1; // all floors
        routeData = new ChungrywangriMap();
    }

    @Override
    public boolean isSelectable(int pointId) {
        // Ids above 10000 are folded back by removing 10000, so 12015 is tested as 2015: floor 2,
        // coordinate 15, selectable because 15 ≤ 20. Exactly 10000 is not folded; it reads as
        // floor 10 and is rejected.
        if(pointId > 10000) {
            pointId -= 10000;
        }

        // Only the all-floors filter selects anything. Within it, only floor 2 coordinates up to
        // 20 and floor 3 coordinates up to 40 pass; every other floor or filter value returns
        // false.
        if(floorFilter == -1) {
            int floorCoordinate = pointId % 1000;
            int floorNumber = pointId / 1000;
            if(floorNumber == 2) return floorCoordinate <= 20;
            if(floorNumber == 3) return floorCoordinate <= 40;
        }
        return false;
    }

    @Override
    public int getNextId(int fromId, int toId) {
        return -1;
    }

    @Override
    public void refreshRoute() {
    }


    @Override
    public void initViews() {
        this.locationLayout.setBackgroundResource(R.mipmap.map_cheongnyangni);
        findViewById(R.id.test_icon);

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.bt_icon_layout);

        ViewGroup.LayoutParams params2 = linearLayout.getLayoutParams();
        // Only gravity changes here, placing the controls at top left; margins keep their layout
        // values.
        if(params2 instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params2).gravity = Gravity.TOP | Gravity.LEFT;
        } else if(params2 instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params2).gravity = Gravity.TOP | Gravity.LEFT;
        }

        linearLayout.setLayoutParams(params2);
        // Redraws the point view so it uses the new background and layout.
        this.pointView.invalidate();
    }

    @Override
    public void applyPath(ArrayList<Integer> path) {
    }

    @Override
    public void prepareRoute() {
        Point fromPoint = this.routeData.points[this.selectedId];
        Point toPoint = this.routeData.points[this.destinationId];

        // The route is split at a bridge when isValidLevel gives different results for the start
        // and the destination.
        if(ChungrywangriMap.isValidLevel(this.selectedId) != ChungrywangriMap.isValidLevel(this.destinationId)) {
            int bridgePointIndex1 = this.selectedId;
            // A special-node start skips route building: the start and its pairMap partner are
            // appended directly, and the start serves as the bridge.
            if (ChungrywangriMap.isSpecialNode(this.selectedId)) {
                naviPath.add(this.selectedId);
                naviPath.add(this.routeData.pairMap.get(this.selectedId));
                bridgePointIndex1 = this.selectedId;
            } else {
                int bridgeIndex = RouteUtils.findChungrywangriBridgePoint(this.selectedId, this.destinationId, this.routeData);
                RouteUtils.logRouteStep("ChungrywangriStationActivity", "startCalcNavigation", "bridgePointIndex1 = " + bridgeIndex);
                // When the start already is the bridge, no first leg is built and only the bridge
                // is appended.
                if (this.selectedId != bridgeIndex) {
                    Point someStairPoint = this.routeData.points[bridgeIndex];
                    RouteUtils.buildRoute(this.selectedId, bridgeIndex, someStairPoint, naviPath, this.routeData);
                    // Appends the bridge only if buildRoute did not already add it, so it never appears
                    // twice.
                    if (!naviPath.contains(bridgeIndex)) {
                        naviPath.add(bridgeIndex);
                    }
                } else {
                    naviPath.add(bridgeIndex);
                }
                bridgePointIndex1 = bridgeIndex;
            }

            // pairMap must hold the bridge as a key; otherwise get returns null and intValue
            // throws NullPointerException.
            int bridgePointIndex2 = this.routeData.pairMap.get(bridgePointIndex1).intValue();
            RouteUtils.logRouteStep("ChungrywangriStationActivity", "startCalcNavigation", "bridgePointIndex2 = " + bridgePointIndex2);
            // The partner is appended here only when isValidLevel is false for it and a special
            // start has not appended it already.
            if (!ChungrywangriMap.isValidLevel(bridgePointIndex2) && !naviPath.contains(bridgePointIndex2)) {
                naviPath.add(bridgePointIndex2);
            }
            // The second leg starts at the partner, so the destination side of the route is built
            // from there.
            RouteUtils.buildRoute(bridgePointIndex2, this.destinationId, toPoint, naviPath, this.routeData);
        } else {
            // On the same level, a single leg goes straight from start to destination.
            RouteUtils.buildRoute(this.selectedId, this.destinationId, toPoint, naviPath, this.routeData);
        }
    }

    @Override
    public int getIndexOf(Point mCurPositionPoint) {
        String tag = "ChungryangriNavigatorUtils";
        String methodName = "findStartPoint";
        PointView pointView = this.pointView;
        int neareastPointIndex = -1;
        int neareastDistance = -1;
        Point[] pathPoints = routeData.points;
        // This is the same nearest-node search as the Busan screen. The strict comparison keeps
        // the lower index on ties: scaled position (0,0) against points (3,4) and (4,3) gives 7
        // for both, so index 0 is returned. An empty points array returns -1.
        RouteUtils.logRouteStep(tag, methodName, "mCurPositionPoint = " + mCurPositionPoint + " xy =" + mCurPositionPoint.x + "," + mCurPositionPoint.y);
        Point curPoint = pointView.scalePoint(mCurPositionPoint, pointView);
        RouteUtils.logRouteStep(tag, methodName, "curPoint x= " + curPoint.x + " y=" + curPoint.y);
        for(int i = 0; i < pathPoints.length; i++) {
            RouteUtils.logRouteStep(tag, methodName, "YongsanNavigatorUtils.NAVIGATION_NODE_POINT_ARR[i] = " + pathPoints[i]);

            Point item = pathPoints[i];
            int diffX = Math.abs(curPoint.x - item.x);
            int diffY = Math.abs(curPoint.y - item.y);
            RouteUtils.logRouteStep(tag, methodName, "neareastPointIndex = " + neareastPointIndex + " neareastDistance = " + neareastDistance);
            RouteUtils.logRouteStep(tag, methodName, "diffX = " + diffX + " diffY = " + diffY);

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
}
