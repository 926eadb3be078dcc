/*
 * Drives a two-floor station map on top of PositionTracker. initMap loads DaejunDuplMap and starts
 * with floorFilter and scanLimit at 3. isSelectable and getArea read an id as a floor (the
 * thousands digit) plus an inner number. prepareRoute fills naviPath, and applyPath turns that
 * path into messageText. toggleFloor keeps scanLimit and the background image in step, and both
 * the floortoggle button and clearPoint call it.
 */
package com.renbevan.futuretech.userservice.ui.activities;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.floor.map.FloorMapBase;
import app.floor.map.DaejunDuplMap;
import app.beacon.tracker.PositionTracker;
import app.nav.RouteUtils;
import app.util.LogUtils;

import com.renbevan.futuretech.userservice.R;

import java.util.ArrayList;

public class DaejunDuplStationActivity extends PositionTracker {
    public boolean initialized = false;

    @Override
    public int getNextId(int startIndex, int destinationId) {
        return -1;
    }

    @Override
    public int getIndexOf(Point point) {
        return RouteUtils.findNearestStartPoint(point, pointView, routeData);
    }

    @Override
    public int getFloorOf(int index) {
        return getArea(index);
    }

    @Override
    public int getFloorCode() {
        return 10;
    }

    @Override
    public void initMap() {
        floorFilter = 3;
        scanLimit = 3;
        routeData = new DaejunDuplMap();
    }

    @Override
    public boolean isSelectable(int pointId) {
        // Example: 3061 gives floor 3, inner 61 and is rejected, while 3050 and 4018 pass; a floor
        // outside 1 to 4 is never selectable.
        int floor = pointId / 1000;
        int inner = pointId % 1000;
        if (floor != 1) {
            if (floor != 2) {
                if (floor != 3) {
                    return floor == 4 && inner <= 18;
                }
                return inner <= 92 && inner != 61 && inner != 62;
            }
            return inner <= 9;
        }
        return inner <= 7;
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
        // Only Frame and Linear layout params carry gravity, so they are pinned top-left and other
        // parent types keep theirs; the params are set back so the change applies.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.TOP | Gravity.LEFT;
        } else if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.TOP | Gravity.LEFT;
        }
        linearLayout.setLayoutParams(layoutParams);
        findViewById(R.id.floortoggle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleFloor();
            }
        });
        pointView.invalidate();
    }

    @Override
    public void prepareRoute() {
        Point[] pointArr = routeData.points;
        Point point = pointArr[this.selectedId];
        Point point2 = pointArr[this.destinationId];
        // Start and destination lie on different sides of the x = 600 split, so route through a bridge point
        if ((point.x >= 600 && point2.x < 600) || (point2.x >= 600 && point.x < 600)) {
            // Example: a start at x 700 and a destination at x 300 cross the split, so two legs
            // are appended in order: start to the bridge, then the bridge's pairMap partner to the
            // destination.
            int bridgeIndex = RouteUtils.findDaejunBridgePoint(this.selectedId, this.destinationId, routeData);
            LogUtils.logInt("bridgePointIndex1 = ", bridgeIndex, "DaejunDuplStationActivity", "startCalcNavigation");
            int startId = this.selectedId;
            // When the start already is the bridge, only its id is added instead of a leg from a
            // node to itself.
            if (startId == bridgeIndex) {
                this.naviPath.add(bridgeIndex);
            } else {
                FloorMapBase floorMapData = routeData;
                RouteUtils.buildRoute(startId, bridgeIndex, floorMapData.points[bridgeIndex], this.naviPath, floorMapData);
            }
            int pairIndex = routeData.pairMap.get(bridgeIndex);
            LogUtils.logInt("bridgePointIndex2 = ", pairIndex, "DaejunDuplStationActivity", "startCalcNavigation");
            RouteUtils.buildRoute(pairIndex, this.destinationId, point2, this.naviPath, routeData);
            return;
        }
        RouteUtils.buildRoute(this.selectedId, this.destinationId, point2, this.naviPath, routeData);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void clearPoint() {
        toggleFloor();
    }

    @Override
    public void setNearestBeacon(int beaconNum) {
        // floorFilter follows the area of the nearest beacon, so beacon 4012 switches it to 4.
        int area = getArea(beaconNum);
        if (area != this.floorFilter) {
            this.floorFilter = area;
        }
    }

    @Override
    public int getArea(int beaconNum) {
        int floor = beaconNum / 1000;
        int inner = beaconNum % 1000;
        if (floor == 1 || floor == 2) {
            return 3;
        }
        if (floor == 3) {
            return 3;
        }
        // Only floor-4 ids with inner 9 to 18 map to area 4; 4012 gives 4, while 4005, 3050 and
        // 1003 give 3.
        return (floor != 4 || inner <= 8 || inner <= 8 || inner > 18) ? 3 : 4;
    }

    @Override
    public Point getBeaconPoint(int index, int i) {
        try {
            // Inner numbers are 1-based, hence the -1. With i 3, a floor-4 id is shifted past 92
            // slots, so 4005 reads slot 96. With i 4, ids above 8 drop 8 more, so 4012 reads slot
            // 3. Otherwise 3050 reads 49.
            if (i == 3 && index / 1000 == 4) {
                return this.routeData.pointGroups[i - this.routeData.level][(index % 1000) + 92 - 1];
            }
            if (i != 4 || index % 1000 <= 8) {
                return this.routeData.pointGroups[i - this.routeData.level][(index % 1000) - 1];
            }
            return this.routeData.pointGroups[i - this.routeData.level][(index % 1000) - 1 - 8];
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void toggleFloor() {
        // Any value other than 4 switches to 4 with map_daejeon4f; 4 switches back to 3 with
        // map_daejeon.
        if (scanLimit == 4) {
            scanLimit = 3;
            locationLayout.setBackgroundResource(R.mipmap.map_daejeon);
            return;
        }

        scanLimit = 4;
        locationLayout.setBackgroundResource(R.mipmap.map_daejeon4f);
    }
}
