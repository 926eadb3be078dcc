/*
 * Supplies the Iksan map to BaseMapActivity and fills in the per-station hooks: map creation,
 * floor code, which ids may be selected, view setup, snapping a position to a node, route building
 * and guidance text. prepareRoute reads selectedId and destinationId and appends nodes to the
 * shared naviPath through RouteUtils.buildRoute, splitting the trip at a bridge pair when the two
 * ends lie in different areas. getIndexOf and applyPath both measure with Manhattan distance over
 * routeData.points. initMap must run before any of these, because each of them dereferences
 * routeData. applyPath turns a node list into a Korean message and stores it in messageText.
 */
package com.renbevan.futuretech.userservice.ui.activities;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.beacon.tracker.BaseMapActivity;
import app.floor.map.FloorMapBase;
import app.floor.map.IksanMap;
import app.nav.RouteUtils;
import app.util.LogUtils;

import com.renbevan.futuretech.userservice.R;
import com.renbevan.futuretech.userservice.ui.view.PointView;

import java.util.ArrayList;

/**
 * Station screen whose map is a IksanMap split into two areas by isBeyondSeven. Routes between
 * areas pass through a linked pair of bridge points taken from pairMap.
 */
public class IksanStationActivity extends BaseMapActivity {
    /**
     * Empty body, so a route refresh does nothing for this station.
     */
    @Override
    public void refreshRoute() {
    }

    /**
     * Appends to naviPath without clearing it first, so anything already in the list stays ahead
     * of the new nodes.
     */
    @Override
    public void prepareRoute() {
        // curIndex holds the current node (selectedId) and reqIndex holds the destination. Only
        // destPoint is passed on to the route builder.
        int curIndex = this.selectedId;
        int reqIndex = this.destinationId;
        Point destPoint = routeData.points[reqIndex];

        /* 현재 위치와 목적지가 서로 다른 구역에 있으면 브릿지 포인트를 거쳐서 경로를 만든다. */
        if (IksanMap.isBeyondSeven(curIndex) != IksanMap.isBeyondSeven(reqIndex)) {
            /* 목적지로부터 가장 가까운 브릿지 포인트를 찾는다. */
            int bridgePointIndex1, bridgePointIndex2;

            FloorMapBase mFloorMapB = routeData;

            LogUtils.logInt("curPointIndex = ", curIndex, "IksanNavigatorUtils", "calcNearestBridgePoint");
            // 빌딩간의 브릿지 입출문이 두개 이상인 경우 가장 가까운 브릿지 입출문의 점을 찾는다.
            Point endPoint = mFloorMapB.points[reqIndex];

            LogUtils.appendAndLog(LogUtils.newBuilder("endPoint x= ").append(endPoint.x).append(" y="), endPoint.y, "IksanNavigatorUtils", "calcNearestBridgePoint");
            int neareastIndex = -1;
            int neareastDistance = -1;

            // Picks the exit nearest the destination by Manhattan distance. The strict
            // greater-than keeps the earlier exit on a tie: with the destination at (100,50),
            // exits at (90,55) and (110,45) both score 15, so the first one wins. With an empty
            // exitIndices the result stays -1.
            for (int i = 0; i < IksanMap.exitIndices.length; i++) {
                LogUtils.appendAndLog(LogUtils.newBuilder("Iksan_Point_Interface.NAVIGATION_BRIDGE_NODE_ARR[i] = "), IksanMap.exitIndices[i], "IksanNavigatorUtils", "calcNearestBridgePoint");

                Point bridgePoint = mFloorMapB.points[IksanMap.exitIndices[i]];
                int diffX = Math.abs(endPoint.x - bridgePoint.x), diffY = Math.abs(endPoint.y - bridgePoint.y);
                RouteUtils.logRouteStep("IksanNavigatorUtils", "calcNearestBridgePoint",
                        LogUtils.logAndConcat("IksanNavigatorUtils", "calcNearestBridgePoint",
                                LogUtils.concat("neareastIndex = ", neareastIndex, " neareastDistance = ", neareastDistance),
                                "diffX = ", diffX, " diffY = ", diffY));

                // The -1 sentinels mean nothing has been recorded yet, so the first exit always
                // seeds the minimum.
                if (neareastDistance == -1 || neareastIndex == -1) {
                    neareastIndex = IksanMap.exitIndices[i];
                    neareastDistance = diffX + diffY;
                } else {
                    if (neareastDistance > (diffX + diffY)) {
                        neareastIndex = IksanMap.exitIndices[i];
                        neareastDistance = diffX + diffY;
                    }
                }
            }

            RouteUtils.logRouteStep("IksanNavigatorUtils", "calcNearestBridgePoint", "neareastIndex = " + neareastIndex);
            bridgePointIndex1 = neareastIndex;
            // 찾은 브릿지 포인트가 목적지와 같은 구역이면 짝이 되는 반대편 브릿지 포인트로 바꿔 준다.
            if (IksanMap.isBeyondSeven(bridgePointIndex1) == IksanMap.isBeyondSeven(reqIndex)) {
                // pairMap.get returns an Integer that is unboxed into an int, so every exit index
                // needs an entry, or a NullPointerException is thrown.
                bridgePointIndex1 = mFloorMapB.pairMap.get(bridgePointIndex1);
            }

            LogUtils.logInt("bridgePointIndex1 = ", bridgePointIndex1, "IksanStationActivity", "startCalcNavigation");

            // If the user already stands on the bridge point, only that node is appended and no
            // zero-length leg is built.
            if (this.selectedId == bridgePointIndex1) {
                this.naviPath.add(bridgePointIndex1);
            } else {
                FloorMapBase mFloorMap2 = routeData;
                RouteUtils.buildRoute(this.selectedId, bridgePointIndex1, mFloorMap2.points[bridgePointIndex1], this.naviPath, mFloorMap2);
            }

            // bridgePointIndex2 is the partner of bridgePointIndex1 and lies on the destination's
            // side. The second leg starts there, so naviPath crosses the pair in order, and the
            // same unboxing rule applies.
            bridgePointIndex2 = routeData.pairMap.get(bridgePointIndex1);
            LogUtils.logInt("bridgePointIndex2 = ", bridgePointIndex2, "IksanStationActivity", "startCalcNavigation");

            FloorMapBase mFloorMap2 = routeData;
            RouteUtils.buildRoute(bridgePointIndex2, this.destinationId, destPoint, this.naviPath, mFloorMap2);
        } else {
            // Both ends are in the same area, so a single leg runs straight to the destination.
            RouteUtils.buildRoute(this.selectedId, this.destinationId, destPoint, this.naviPath, routeData);
        }
    }

    @Override
    public int getFloorCode() {
        return 30;
    }

    @Override
    public void initMap() {
        routeData = new IksanMap();
    }

    @Override
    public int getNextId(int from, int to){
        return -1;
    }

    @Override
    public boolean isSelectable(int id) {
        // Ids carry the floor in the thousands and a local index below it. For example, 30012
        // gives floor 30 and local 12, which is accepted when floorFilter is 30, while 30033 is
        // rejected because 33 exceeds 32.
        return floorFilter == (id / 1000) && (id % 1000) <= 32;
    }

    @Override
    public void initViews() {
        locationLayout.setBackgroundResource(R.mipmap.map_igsan);
        LinearLayout bt_layout = findViewById(R.id.bt_icon_layout);

        ViewGroup.LayoutParams btLayoutLP = bt_layout.getLayoutParams();
        // Gravity is set on whichever LayoutParams subtype the parent supplies, and any other type
        // passes through unchanged. setLayoutParams is then called so the edited params are
        // applied to the view.
        if (btLayoutLP instanceof FrameLayout.LayoutParams)
            ((FrameLayout.LayoutParams) btLayoutLP).gravity = Gravity.TOP | Gravity.RIGHT;
        else if (btLayoutLP instanceof LinearLayout.LayoutParams)
            ((LinearLayout.LayoutParams) btLayoutLP).gravity = Gravity.TOP | Gravity.RIGHT;
        bt_layout.setLayoutParams(btLayoutLP);

        // Redraws the point overlay after the background and layout changes.
        pointView.invalidate();
    }

    @Override
    public int getIndexOf(Point curPoint) {
        PointView mPointView = this.pointView;
        FloorMapBase mFloorMap = this.routeData;
        int neareastPointIndex = -1;
        int neareastDistance = -1;

        RouteUtils.logRouteStep("IksanNavigatorUtils", "findStartPoint", "mCurPositionPoint = " + curPoint + " xy =" + curPoint.x + "," + curPoint.y);
        // Only scaledPoint is compared with the node coordinates; curPoint itself is used just for
        // logging.
        Point scaledPoint = mPointView.scalePoint(curPoint, mPointView);
        LogUtils.appendAndLog(LogUtils.newBuilder("curPoint x= ").append(scaledPoint.x).append(" y="), scaledPoint.y, "IksanNavigatorUtils", "findStartPoint");
        int i = 0;
        while (i < mFloorMap.points.length) {
            RouteUtils.logRouteStep("IksanNavigatorUtils", "findStartPoint", LogUtils.newBuilder("Iksan_Point_Interface.NAVIGATION_NODE_POINT_ARR[i] = ").append(mFloorMap.points[i]).toString());

            int diffX = Math.abs(scaledPoint.x - mFloorMap.points[i].x), diffY = Math.abs(scaledPoint.y - mFloorMap.points[i].y);
            RouteUtils.logRouteStep("IksanNavigatorUtils", "findStartPoint",
                    LogUtils.logAndConcat("IksanNavigatorUtils", "findStartPoint",
                            LogUtils.concat("neareastPointIndex = ", neareastPointIndex, " neareastDistance = ", neareastDistance),
                            "diffX = ", diffX, " diffY = ", diffY));

            if (neareastDistance == -1 || neareastPointIndex == -1) {
                neareastPointIndex = i;
                neareastDistance = diffX + diffY;
            } else {
                if (neareastDistance > (diffX + diffY)) {
                    neareastPointIndex = i;
                    neareastDistance = diffX + diffY;
                }
            }

            i++;
        }

        LogUtils.logInt("neareastPointIndex = ", neareastPointIndex, "IksanNavigatorUtils", "findStartPoint");
        return neareastPointIndex;
    }

    @Override
    public void applyPath(ArrayList<Integer> pathList) {
        FloorMapBase mFloorMap = this.routeData;
        int estimateTime = 0;

        // Paths of two or fewer nodes leave messageText as it was.
        if (pathList.size() > 2) {
            String mMessage = "현재 위치에서 ";
            for (int j = 0; j < pathList.size() - 1; j++) {
                int nodeId = pathList.get(j);
                int j2 = j + 1;
                int nextId = pathList.get(j2);
                Point nodePoint = mFloorMap.points[nodeId];
                Point nextPoint = mFloorMap.points[nextId];
                // Each listed node pair, in either direction, is a crossing. Any distance gathered
                // so far is first written out through appendQuotient with divisor 10, then reset,
                // and then the crossing phrase is appended. Crossing edges themselves add no
                // distance.
                if (nodeId == 5 && nextId == 6) {
                    if (estimateTime > 0) {
                        mMessage = LogUtils.appendQuotient(estimateTime, 10, LogUtils.newBuilder(mMessage), "미터 이동 후 ");
                        estimateTime = 0;
                    }
                    mMessage = LogUtils.newBuilder(mMessage).append("서광장 출입문을 지나서 ").toString();
                } else if (nodeId == 6 && nextId == 5) {
                    if (estimateTime > 0) {
                        mMessage = LogUtils.appendQuotient(estimateTime, 10, LogUtils.newBuilder(mMessage), "미터 이동 후 ");
                        estimateTime = 0;
                    }
                    mMessage = LogUtils.newBuilder(mMessage).append("서광장 출입문을 지나서 ").toString();
                } else if (nodeId == 11 && nextId == 10) {
                    if (estimateTime > 0) {
                        mMessage = LogUtils.appendQuotient(estimateTime, 10, LogUtils.newBuilder(mMessage), "미터 이동 후 ");
                        estimateTime = 0;
                    }
                    mMessage = LogUtils.newBuilder(mMessage).append("동광장 출입문을 지나서 ").toString();
                } else if (nodeId == 10 && nextId == 11) {
                    if (estimateTime > 0) {
                        mMessage = LogUtils.appendQuotient(estimateTime, 10, LogUtils.newBuilder(mMessage), "미터 이동 후 ");
                        estimateTime = 0;
                    }
                    mMessage = LogUtils.newBuilder(mMessage).append("동광장 출입문을 지나서 ").toString();
                } else if (nodeId == 6 && nextId == 7 || pathList.get(j) == 7 && pathList.get(j2) == 6 || nodeId == 13 && nextId == 12 || pathList.get(j) == 12 && pathList.get(j2) == 13 || nodeId == 4 && nextId == 3 || pathList.get(j) == 3 && pathList.get(j2) == 4 || nodeId == 0 && nextId == 1 || pathList.get(j) == 1 && pathList.get(j2) == 0 || nodeId == 25 && nextId == 28 || pathList.get(j) == 28 && pathList.get(j2) == 25 || nodeId == 14 && nextId == 15 || pathList.get(j) == 15 && pathList.get(j2) == 14) {
                    if (estimateTime > 0) {
                        mMessage = LogUtils.appendQuotient(estimateTime, 10, LogUtils.newBuilder(mMessage), "미터 이동 후 ");
                        estimateTime = 0;
                    }
                    mMessage = LogUtils.newBuilder(mMessage).append("에스컬레이터를 타고 ").toString();
                } else if (nodeId == 1 && nextId == 7 || pathList.get(j) == 7 && pathList.get(j2) == 1 || nodeId == 2 && nextId == 9 || pathList.get(j) == 9 && pathList.get(j2) == 2) {
                    if (estimateTime > 0) {
                        mMessage = LogUtils.appendQuotient(estimateTime, 10, LogUtils.newBuilder(mMessage), "미터 이동 후 ");
                        estimateTime = 0;
                    }
                    mMessage = LogUtils.newBuilder(mMessage).append("주차장 출입문을 지나서 ").toString();
                } else if (nodeId == 19 && nextId == 33 || pathList.get(j) == 33 && pathList.get(j2) == 19 || nodeId == 30 && nextId == 16 || pathList.get(j) == 16 && pathList.get(j2) == 30) {
                    if (estimateTime > 0) {
                        mMessage = LogUtils.appendQuotient(estimateTime, 10, LogUtils.newBuilder(mMessage), "미터 이동 후 ");
                        estimateTime = 0;
                    }
                    mMessage = LogUtils.newBuilder(mMessage).append("중간 출입문을 지나서 ").toString();
                } else {
                    // An ordinary edge adds its Manhattan length to the running total, which is
                    // carried forward until the next crossing or the end of the path.
                    estimateTime += Math.abs(nodePoint.x - nextPoint.x) + Math.abs(nodePoint.y - nextPoint.y);
                }
            }
            // The leftover total is divided by 10 with integer division. For example, the path
            // 2→5→6→8 with edges of 120 and 45 writes out 120 before the 5→6 phrase, then appends
            // 4 for the final 45.
            int estimateTime2 = estimateTime > 0 ? (estimateTime / 10) + 0 : 0;
            if (estimateTime > 0) {
                mMessage = LogUtils.newBuilder(mMessage).append(estimateTime2).append("미터 이동").toString();
            }
            messageText = mMessage;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Defers entirely to BaseMapActivity.
        super.onCreate(bundle);
    }
}
