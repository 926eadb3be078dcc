/*
 * Builds navigation for the Yongsan map. getIndexOf snaps a scaled beacon position to the nearest
 * route node, and prepareRoute fills naviPath with node indices from selectedId to destinationId.
 * Nodes fall into groups given by YongsanMap.groupOf. A route between groups passes through bridge
 * nodes and their partners in routeData.pairMap, and group 0 takes its own branch. initMap only
 * assigns routeData, which getIndexOf and prepareRoute read. initViews shows the Yongsan
 * notification and map, pins the Bluetooth icon to the top left and turns on rotated point
 * bitmaps.
 */
package com.renbevan.futuretech.userservice.ui.activities;

import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.beacon.tracker.BeaconLocator;
import app.floor.map.FloorMapBase;
import app.floor.map.YongsanMap;
import app.util.LogUtils;
import app.nav.RouteUtils;

import com.renbevan.futuretech.userservice.R;
import com.renbevan.futuretech.userservice.ui.view.PointView;

import java.util.ArrayList;

public class YongsanStationActivity extends BeaconLocator {
  public boolean isReady = false;

  /**
   * 길 안내 시작하기 전 마지막 초기화 함수
   */
  @Override public void prepareRoute() {
    Point endPoint = routeData.points[destinationId];

    // Different groups mean the route must cross through bridge nodes.
    final boolean startEndUpDown = YongsanMap.groupOf(selectedId) != YongsanMap.groupOf(destinationId);

    // 출발점과 목적지가 같은 망이면 - 
    if (!startEndUpDown) {
      RouteUtils.buildRoute(selectedId, destinationId, endPoint, naviPath, routeData);
    } else {
      final int startGroup = YongsanMap.groupOf(selectedId);
      final int endGroup = YongsanMap.groupOf(destinationId);

      // With neither end in group 0, the route has three legs. It runs from the start to its own
      // bridge, then from that bridge's pair to the destination bridge's pair, then from the
      // destination bridge to the destination.
      if (startGroup != 0 && endGroup != 0) {
        int bridgePointIndex1;
        bridgePointIndex1 = RouteUtils.findYongsanBridgePoint(selectedId, routeData);
        int bridge2index = RouteUtils.findYongsanBridgePoint(destinationId, routeData);

        // When the start is its own bridge, only the start is appended. Otherwise the first leg is
        // built and the bridge is appended after it, with no duplicate check.
        if (bridgePointIndex1 == selectedId) {
          naviPath.add(selectedId);
        } else {
          RouteUtils.buildRoute(selectedId, bridgePointIndex1, routeData.points[bridgePointIndex1], naviPath, routeData);
          naviPath.add(bridgePointIndex1);
        }

        int bridge1IndexPair = routeData.pairMap.get(bridgePointIndex1);
        int bridge2IndexPair = routeData.pairMap.get(bridge2index);

        // The middle leg ends at the destination bridge's pair, so that pair's point is passed as
        // its end.
        RouteUtils.buildRoute(bridge1IndexPair, bridge2IndexPair, routeData.points[bridge2IndexPair], naviPath, routeData);

        RouteUtils.buildRoute(bridge2index, destinationId, endPoint, naviPath, routeData);
      } else {
        int bridgePointIndex1;
        // With the start in group 0, the bridge is looked up from the destination and swapped for
        // its pair, and the first leg runs to that pair. Otherwise the bridge is found from the
        // start.
        if (startGroup == 0) {
          bridgePointIndex1 = RouteUtils.findYongsanBridgePoint(destinationId, routeData);
          bridgePointIndex1 = routeData.pairMap.get(bridgePointIndex1);
        } else {
          bridgePointIndex1 = RouteUtils.findYongsanBridgePoint(selectedId, routeData);
        }

        LogUtils.logInt("bridgePointIndex1 = ", bridgePointIndex1, "YongsanStationActivity", "startCalcNavigation");
        // In this branch the bridge is appended only if the leg did not already add it.
        if (bridgePointIndex1 == selectedId) {
          naviPath.add(selectedId);
        } else {
          RouteUtils.buildRoute(selectedId, bridgePointIndex1, routeData.points[bridgePointIndex1], naviPath, routeData);
          if (!naviPath.contains(bridgePointIndex1)) {
            naviPath.add(bridgePointIndex1);
          }
        }

        int bridgePointIndex2 = routeData.pairMap.get(bridgePointIndex1);
        LogUtils.logInt("bridgePointIndex2 = ", bridgePointIndex2, "YongsanStationActivity", "startCalcNavigation");
        // The partner is appended with no duplicate check, and the final leg then runs from it to
        // the destination.
        naviPath.add(bridgePointIndex2);

        RouteUtils.buildRoute(bridgePointIndex2, destinationId, endPoint, naviPath, routeData);
      }
    }
  }

  @Override public void refreshRoute() {

  }

  @Override public int getFloorCode() {
    return 104;
  }

  @Override public void initMap() {
    routeData = new YongsanMap();
  }

  /**
   * The floor comes from floorFilter, which initMap here does not set. Location 3 accepts areas up
   * to 40. For example, 13040 becomes 3040, which is location 3, area 40, and is selectable only
   * when floor is 3.
   */
  @Override public boolean isSelectable(int id) {
    // Ids above 10000 drop that offset before the split into location and area.
    if (id > 10000) {
      id -= 10000;
    }

    int floor = this.floorFilter;
    int location = id / 1000;
    int area = (id % 1000);

    if (floor != location) {
      return false;
    }

    boolean result = false;

    switch (location) {
      case 3:
        if (area <= 40) {
          result = true;
        }
        break;
    }

    return result;
  }

  @Override public void applyPath(ArrayList<Integer> path) {

  }

  @Override public void initViews() {
    ImageView landNotification = findViewById(R.id.landNotification);
    landNotification.setVisibility(View.VISIBLE);
    landNotification.setImageResource(R.mipmap.snackbar_yongsan);

    locationLayout.setBackgroundResource(R.mipmap.map_yongsan);

    /* Bluetooth Icon Layout */
    LinearLayout bluetoothIconLayout = findViewById(R.id.bt_icon_layout);
    ViewGroup.LayoutParams params = bluetoothIconLayout.getLayoutParams();
    // Only gravity changes, to top-left, and only for FrameLayout or LinearLayout params. Other
    // param types are left as they are.
    if (params instanceof FrameLayout.LayoutParams) {
      ((FrameLayout.LayoutParams)params).gravity = Gravity.LEFT | Gravity.TOP;
    }
    else if (params instanceof LinearLayout.LayoutParams) {
      ((LinearLayout.LayoutParams)params).gravity = Gravity.LEFT | Gravity.TOP;
    }

    bluetoothIconLayout.setLayoutParams(params);

    // The navigation icon is turned 90 degrees.
    findViewById(R.id.navi_icon).setRotation(90);

    // Set before the invalidate below, which redraws pointView with this flag on.
    pointView.rotateBitmaps = true;

    // pointView rotation
    pointView.invalidate();
  }

  @Override public int getNextId(int startIndex, int endIndex) {
    // No next-node lookup is done here, and the result is always -1.
    return -1;
  }

  /**
   * Picks the node with the smallest |dx| + |dy| to the position after pointView scales it. The
   * first node seeds the best match, and later nodes replace it only when strictly closer, so for
   * distances 5, 3, 3 the result is index 1. An empty points array gives -1.
   */
  @Override
  public int getIndexOf(Point point) {
    PointView pointView = this.pointView;
    FloorMapBase mapData = this.routeData;
    RouteUtils.logRouteStep("YongsanNavigatorUtils", "findStartPoint", "mCurPositionPoint = " + point + " xy =" + point.x + "," + point.y);
    Point mCurPositionPoint = pointView.scalePoint(point, pointView);
    LogUtils.appendAndLog(LogUtils.newBuilder("curPoint x= ").append(mCurPositionPoint.x).append(" y="), mCurPositionPoint.y, "YongsanNavigatorUtils", "findStartPoint");
    int neareastPointIndex = -1;
    int neareastDistance = -1;
    // loop through all nodes
    for (int i = 0; i < mapData.points.length; i++) {
      RouteUtils.logRouteStep("YongsanNavigatorUtils", "findStartPoint", LogUtils.newBuilder("YongsanNavigatorUtils.NAVIGATION_NODE_POINT_ARR[i] = ").append(mapData.points[i]).toString());
      int diffX = Math.abs(mCurPositionPoint.x - mapData.points[i].x);
      int diffY = Math.abs(mCurPositionPoint.y - mapData.points[i].y);
      RouteUtils.logRouteStep("YongsanNavigatorUtils", "findStartPoint", LogUtils.logAndConcat("YongsanNavigatorUtils", "findStartPoint", LogUtils.concat("neareastPointIndex = ", neareastPointIndex, " neareastDistance = ", neareastDistance), "diffX = ", diffX, " diffY = ", diffY));
      if (neareastDistance == -1 || neareastPointIndex == -1) {
        neareastDistance = diffX + diffY;
        neareastPointIndex = i;
      } else {
        if (neareastDistance > (diffX + diffY)) {
          neareastPointIndex = i;
          neareastDistance = (diffX + diffY);
        }
      }
    }
    LogUtils.logInt("neareastPointIndex = ", neareastPointIndex, "YongsanNavigatorUtils", "findStartPoint");
    return neareastPointIndex;
  }
}
