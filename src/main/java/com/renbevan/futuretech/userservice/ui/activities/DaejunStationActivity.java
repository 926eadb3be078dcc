/*
 * Drives the single-view station map on top of BaseMapActivity. initMap loads DaejunMap and sets
 * floorFilter to -1, and isSelectable accepts points only while that filter stays -1. prepareRoute
 * fills naviPath, which applyPath turns into messageText through RouteUtils, while refreshRoute
 * does nothing and getNextId always returns -1.
 */
package com.renbevan.futuretech.userservice.ui.activities;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.floor.map.FloorMapBase;
import app.floor.map.DaejunMap;
import app.beacon.tracker.BaseMapActivity;
import app.nav.RouteUtils;
import app.util.LogUtils;

import com.renbevan.futuretech.userservice.R;

import java.util.ArrayList;

/**
 * Single-view variant of the same map. There is no floor toggle and the map data comes from
 * DaejunMap.
 */
public class DaejunStationActivity extends BaseMapActivity {
    public boolean initialized = false;

    @Override
    public void refreshRoute() {
    }

    @Override
    public int getNextId(int startIndex, int destinationId) {
        return -1;
    }

    @Override
    public int getIndexOf(Point point) {
        return RouteUtils.findNearestStartPoint(point, pointView, routeData);
    }

    @Override
    public int getFloorCode() {
        return 10;
    }

    @Override
    public void initMap() {
        // -1 is the only value for which isSelectable accepts anything, so changing it here
        // disables every point selection.
        floorFilter = -1;
        routeData = new DaejunMap();
    }

    @Override
    public boolean isSelectable(int pointId) {
        if (floorFilter != -1) {
            return false;
        }

        // Example: 1007 and 2009 pass, 3061 and 3062 are rejected, 4008 passes but 4009 does not,
        // and floors outside 1 to 4 are never selectable.
        int floor = pointId / 1000;
        int inner = pointId % 1000;
        if (floor == 1) {
            return inner <= 7;
        } else if (floor == 2) {
            return inner <= 9;
        } else if (floor == 3) {
            return inner <= 92 && inner != 61 && inner != 62;
        } else if (floor == 4) {
            return inner <= 8;
        }
        return false;
    }

    @Override
    public void applyPath(ArrayList<Integer> path) {
        messageText = RouteUtils.describeRoute(path, messageText, routeData);
    }

    @Override
    public void initViews() {
        locationLayout.setBackgroundResource(R.mipmap.map_daejeon);
        findViewById(R.id.test_icon);

        final LinearLayout linearLayout = findViewById(R.id.bt_icon_layout);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // Only Frame and Linear layout params are given top-left gravity; other parent types keep
        // theirs, and the params are set back so the change applies.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.TOP | Gravity.LEFT;
        } else if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.TOP | Gravity.LEFT;
        }
        linearLayout.setLayoutParams(layoutParams);
        // Redraws the point overlay after the layout change.
        pointView.invalidate();
    }

    @Override
    public void prepareRoute() {
        Point[] pointArr = routeData.points;
        Point point = pointArr[this.selectedId];
        Point point2 = pointArr[this.destinationId];
        // Start and destination lie on different sides of the x = 600 split, so route through a bridge point
        if ((point.x >= 600 && point2.x < 600) || (point2.x >= 600 && point.x < 600)) {
            // Crossing the split takes two legs appended in order: start to the bridge found by
            // RouteUtils, then the bridge's pairMap partner to the destination. A start at x 650
            // with a destination at x 200 takes this branch.
            int bridgeIndex = RouteUtils.findDaejunBridgePoint(this.selectedId, this.destinationId, routeData);
            LogUtils.logInt("bridgePointIndex1 = ", bridgeIndex, "DaejunStationActivity", "startCalcNavigation");
            int startId = this.selectedId;
            // If the start is the bridge itself, only its id is added, so no leg from a node to
            // itself is built.
            if (startId == bridgeIndex) {
                this.naviPath.add(bridgeIndex);
            } else {
                FloorMapBase floorMapData = routeData;
                RouteUtils.buildRoute(startId, bridgeIndex, floorMapData.points[bridgeIndex], this.naviPath, floorMapData);
            }
            int pairIndex = routeData.pairMap.get(bridgeIndex);
            LogUtils.logInt("bridgePointIndex2 = ", pairIndex, "DaejunStationActivity", "startCalcNavigation");
            RouteUtils.buildRoute(pairIndex, this.destinationId, point2, this.naviPath, routeData);
            return;
        }
        // Both ends are on the same side of x = 600, so a single leg suffices.
        RouteUtils.buildRoute(this.selectedId, this.destinationId, point2, this.naviPath, routeData);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
