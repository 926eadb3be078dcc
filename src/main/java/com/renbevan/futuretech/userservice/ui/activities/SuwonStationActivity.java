/*
 * Turns a beacon position into the nearest route node and builds a floor route as a list of node
 * indices in naviPath, for a map split into two groups told apart by SuwonMap.isBetween8And15.
 * initMap assigns routeData and sets floorFilter to 2. getIndexOf and prepareRoute both read
 * routeData, and prepareRoute also reads the inherited selectedId and destinationId. isSelectable
 * accepts only floor-2 ids with a location of at most 30, and initViews sets the Suwon map
 * background and density-scaled Bluetooth icon margins.
 */
package com.renbevan.futuretech.userservice.ui.activities;

import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.beacon.tracker.BeaconLocator;
import app.floor.map.FloorMapBase;
import app.floor.map.SuwonMap;
import app.util.LogUtils;
import app.nav.RouteUtils;

import com.renbevan.futuretech.userservice.R;
import com.renbevan.futuretech.userservice.ui.view.PointView;

import java.util.ArrayList;

public class SuwonStationActivity extends BeaconLocator {
  public boolean isReady = false;

  /**
   * Scales the raw point through pointView, then scans every node and keeps the one with the
   * smallest |dx| + |dy|. For a scaled position (10, 10) and nodes (12, 15) and (5, 9), the
   * distances are 7 and 6, so index 1 is returned. An empty points array returns -1.
   */
  @Override public int getIndexOf(Point point) {
    PointView pointView = this.pointView;
    FloorMapBase mapData = this.routeData;
    RouteUtils.logRouteStep("SuwonNavigatorUtils", "findStartPoint", "mCurPositionPoint = " + point + " xy =" + point.x + "," + point.y);
    Point mCurPositionPoint = pointView.scalePoint(point, pointView);
    LogUtils.appendAndLog(LogUtils.newBuilder("curPoint x= ").append(mCurPositionPoint.x).append(" y="), mCurPositionPoint.y, "SuwonNavigatorUtils", "findStartPoint");
    int neareastPointIndex = -1;
    int neareastDistance = -1;
    // pick the node with the smallest Manhattan distance to the current position
    for (int i = 0; i < mapData.points.length; i++) {
      RouteUtils.logRouteStep("SuwonNavigatorUtils", "findStartPoint", LogUtils.newBuilder("YongsanNavigatorUtils.NAVIGATION_NODE_POINT_ARR[i] = ").append(mapData.points[i]).toString());
      Point nodePoint = mapData.points[i];
      int diffX = Math.abs(mCurPositionPoint.x - nodePoint.x);
      int diffY = Math.abs(mCurPositionPoint.y - nodePoint.y);
      RouteUtils.logRouteStep("SuwonNavigatorUtils", "findStartPoint", LogUtils.logAndConcat("SuwonNavigatorUtils", "findStartPoint", LogUtils.concat("neareastPointIndex = ", neareastPointIndex, " neareastDistance = ", neareastDistance), "diffX = ", diffX, " diffY = ", diffY));
      if (neareastDistance == -1 || neareastPointIndex == -1) {
        neareastDistance = diffX + diffY;
        neareastPointIndex = i;
      } else {
        // The strict comparison keeps the earlier index when two nodes tie.
        if (neareastDistance > (diffX + diffY)) {
          neareastPointIndex = i;
          neareastDistance = (diffX + diffY);
        }
      }
    }
    LogUtils.logInt("neareastPointIndex = ", neareastPointIndex, "SuwonNavigatorUtils", "findStartPoint");
    return neareastPointIndex;
  }

  /**
   * 길 안내 시작하기 전 마지막 초기화 함수
   */
  @Override public void prepareRoute() {
    Point endPoint = routeData.points[destinationId];

    // True when exactly one of the two ids lies in the isBetween8And15 group, so the route has to
    // cross through a paired bridge node.
    final boolean startEndUpDown = SuwonMap.isBetween8And15(selectedId) != SuwonMap.isBetween8And15(destinationId);

    // 출발점과 목적지가 같은 망이면 - 
    if (!startEndUpDown) {
      RouteUtils.buildRoute(selectedId, destinationId, endPoint, naviPath, routeData);
    } else {
      int bridgePointIndex1;
      // A start that SuwonMap lists as special is itself the crossing point, so it and its pair
      // are appended directly with no first leg.
      if (SuwonMap.containsSpecialId(selectedId)) {
        naviPath.add(selectedId);
        naviPath.add(routeData.pairMap.get(selectedId));
        bridgePointIndex1 = selectedId;
      } else {
        bridgePointIndex1 = RouteUtils.findSuwonBridgePoint(selectedId, destinationId, routeData);
        LogUtils.logInt("bridgePointIndex1 = ", bridgePointIndex1, "SuwonStationActivity", "startCalcNavigation");
        // When the start is already the bridge, no leg is built. Otherwise the bridge is appended
        // only if buildRoute did not already add it.
        if (selectedId != bridgePointIndex1) {
          RouteUtils.buildRoute(selectedId, bridgePointIndex1, routeData.points[bridgePointIndex1], naviPath, routeData);
          if (!naviPath.contains(bridgePointIndex1)) {
            naviPath.add(bridgePointIndex1);
          }
        } else {
          naviPath.add(bridgePointIndex1);
        }
      }

      // pairMap must hold an entry for the bridge, since its value is unboxed to int here.
      int bridgePointIndex2 = routeData.pairMap.get(bridgePointIndex1);
      RouteUtils.logRouteStep("SuwonStationActivity", "startCalcNavigation", "bridgePointIndex2 = " + bridgePointIndex2);
      // The paired node is appended only when isBetween8And15 is false for it and a special start
      // has not appended it already.
      if (!SuwonMap.isBetween8And15(bridgePointIndex2) && !naviPath.contains(bridgePointIndex2)) {
        naviPath.add(bridgePointIndex2);
      }

      // The last leg starts at the bridge's paired node.
      RouteUtils.buildRoute(bridgePointIndex2, destinationId, endPoint, naviPath, routeData);
    }
  }

  @Override public void refreshRoute() {

  }

  @Override public int getFloorCode() {
    return 3;
  }

  @Override public void initMap() {
    // isSelectable compares the thousands digit of an id with this filter.
    floorFilter = 2;

    routeData = new SuwonMap();
  }

  /**
   * For example, 12015 becomes 2015 (floor 2, location 15) and is selectable. 2031 fails the
   * location limit, and 3010 fails the floor filter.
   */
  @Override public boolean isSelectable(int id) {
    if (id > 10000) {
      id -= 10000;
    }

    int floor = id / 1000;
    int location = (id % 1000);

    if (this.floorFilter != floor) {
      return false;
    }

    boolean result = false;

    switch (floor) {
      case 2:
        if (location <= 30) {
          result = true;
        }
        break;
    }

    return result;
  }

  @Override public void applyPath(ArrayList<Integer> path) {

  }

  @Override public void initViews() {
    locationLayout.setBackgroundResource(R.mipmap.map_suwon);

    LinearLayout bluetoothIconLayout = findViewById(R.id.bt_icon_layout);
    ViewGroup.LayoutParams params = bluetoothIconLayout.getLayoutParams();
    // Margins scale with density and are set only for FrameLayout or LinearLayout params.
    // Other param types are left as they are.
    if (params instanceof FrameLayout.LayoutParams) {
      ((FrameLayout.LayoutParams)params).bottomMargin = (int) (75 * density);
      ((FrameLayout.LayoutParams)params).leftMargin = (int) (30 * density);
    }
    else if (params instanceof LinearLayout.LayoutParams) {
      ((LinearLayout.LayoutParams)params).bottomMargin = (int) (75 * density);
      ((LinearLayout.LayoutParams)params).leftMargin = (int) (30 * density);
    }

    // Setting the params back makes the layout apply the changed margins.
    bluetoothIconLayout.setLayoutParams(params);

    pointView.invalidate();
  }

  @Override
  public int getNextId(int currentId, int destId) {
    // No next-node lookup is done here, and the result is always -1.
    return -1;
  }
}
