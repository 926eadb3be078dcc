/*
 * Supplies the Kwangju map to BaseMapActivity and fills in the same per-station hooks as the other
 * station screens: map creation, floor code, id filtering, view setup, snapping to a node, route
 * building and guidance text. prepareRoute appends to the shared naviPath through
 * RouteUtils.buildRoute, using node 10 as the only crossing point and rewriting destination 16 as
 * 17 plus a final 16. initViews rotates the navigation icon and the map bitmaps to suit this map's
 * orientation. getIndexOf and applyPath measure with Manhattan distance over routeData.points, so
 * initMap must run before them.
 */
package com.renbevan.futuretech.userservice.ui.activities;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.beacon.tracker.BaseMapActivity;
import app.floor.map.FloorMapBase;
import app.floor.map.KwangjuMap;
import app.nav.RouteUtils;
import app.util.LogUtils;

import com.renbevan.futuretech.userservice.R;
import com.renbevan.futuretech.userservice.ui.view.PointView;

import java.util.ArrayList;

/**
 * Station screen using KwangjuMap. When isOtherSide holds for the current node and destination,
 * the route goes through node 10. Destination 16 is always reached by way of node 17.
 */
public class KwangjuStationActivity extends BaseMapActivity {
    public boolean stopFlag = false;

    @Override
    public void refreshRoute(){
    }

    @Override
    public void prepareRoute(){

        Point destPoint = this.routeData.points[this.destinationId];

        /* 서로 다른 쪽에 있으면 10번 브릿지 포인트를 거쳐서 경로를 만든다. */
        if (KwangjuMap.isOtherSide(this.selectedId, this.destinationId)) {
            // The crossing node is fixed at 10 rather than searched for.
            int bridgePointIndex = 10;

            RouteUtils.logRouteStep("KwangjuStationActivity", "startCalcNavigation", "bridgePointIndex1 = " + bridgePointIndex);
            // If the user already stands on node 10, only that node is appended for the first leg.
            if (this.selectedId == bridgePointIndex)
                this.naviPath.add(bridgePointIndex);
            else {
                FloorMapBase mFloorMap2 = this.routeData;
                RouteUtils.buildRoute(this.selectedId, bridgePointIndex, mFloorMap2.points[bridgePointIndex], this.naviPath, mFloorMap2);
            }

            RouteUtils.logRouteStep("KwangjuStationActivity", "startCalcNavigation", "bridgePointIndex2 = " + 10);
            FloorMapBase mFloorMap3 = this.routeData;
            // The second leg always starts from node 10. Returning here skips the trailing add, so
            // only the destination-16 case reaches it.
            if (this.destinationId != 16) {
                RouteUtils.buildRoute(10, this.destinationId, destPoint, this.naviPath, mFloorMap3);
                return;
            } else {
                // This leg stops at 17, and the fall-through below then appends 16.
                RouteUtils.buildRoute(10, 17, mFloorMap3.points[17], this.naviPath, mFloorMap3);
            }
        } else {
            // Same side: one direct leg, still redirected to 17 when the destination is
            // 16.
            if (this.destinationId != 16) {
                RouteUtils.buildRoute(this.selectedId, this.destinationId, destPoint, this.naviPath, this.routeData);
                return;
            } else {
                FloorMapBase mFloorMap2 = this.routeData;
                Point destPoint2 = mFloorMap2.points[17];
                RouteUtils.buildRoute(this.selectedId, 17, destPoint2, this.naviPath, mFloorMap2);
            }
        }
        // 16번 목적지는 17번까지 경로를 만든 뒤 마지막에 붙인다.
        this.naviPath.add(16);
    }

    @Override
    public int getFloorCode() {
        return 36;
    }

    @Override
    public void initMap() {
        routeData = new KwangjuMap();
    }

    @Override
    public int getNextId(int from, int to) {
        return -1;
    }

    @Override
    public boolean isSelectable(int id){
        // Accepts local indices up to 43 on the filtered floor, except 14 and 15. For example,
        // 36012 passes when floorFilter is 36, while 36015 and 36044 fail.
        return (floorFilter == (id / 1000)) && ((id % 1000) <= 43) && (id % 1000 != 14) && (id % 1000 != 15);
    }

    @Override
    public void initViews(){
        ImageView landNotification = findViewById(R.id.landNotification);
        // The notification image is made visible and given this station's snackbar artwork.
        landNotification.setVisibility(View.VISIBLE);
        landNotification.setImageResource(R.mipmap.snackbar_gwangju);

        locationLayout.setBackgroundResource(R.mipmap.map_gwangju);
        LinearLayout bt_layout = findViewById(R.id.bt_icon_layout);

        ViewGroup.LayoutParams btLayoutLP = bt_layout.getLayoutParams();
        // The margins are density-scaled from 75 and 30, so at a density of 2.0 the layout gets a
        // 150-pixel bottom margin and a 60-pixel left margin. Other LayoutParams types keep their
        // margins.
        if (btLayoutLP instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams btLayoutFLP = (FrameLayout.LayoutParams) btLayoutLP;
            btLayoutFLP.bottomMargin = (int) (density * 75);
            btLayoutFLP.leftMargin = (int) (density * 30);
        } else if (btLayoutLP instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams btLayoutLLP = (LinearLayout.LayoutParams) btLayoutLP;
            btLayoutLLP.bottomMargin = (int) (density * 75);
            btLayoutLLP.leftMargin = (int) (density * 30);
        }
        bt_layout.setLayoutParams(btLayoutLP);

        ImageView naviIcon = findViewById(R.id.navi_icon);
        // The icon is turned 90 degrees, and rotateBitmaps is set before invalidate so the next
        // redraw of pointView uses it.
        naviIcon.setRotation(90);

        PointView mPointView = this.pointView;
        mPointView.rotateBitmaps = true;
        mPointView.invalidate();
    }


    @Override
    public int getIndexOf(Point curPoint) {
        PointView mPointView = this.pointView;
        FloorMapBase mFloorMap = this.routeData;
        int neareastPointIndex = -1;
        int neareastDistance = -1;

        RouteUtils.logRouteStep("KwangjuNavigatorUtils", "findStartPoint", "mCurPositionPoint = " + curPoint + " xy =" + curPoint.x + "," + curPoint.y);
        // Only the scaled point is compared with the node coordinates.
        Point scaledPoint = mPointView.scalePoint(curPoint, mPointView);
        LogUtils.appendAndLog(LogUtils.newBuilder("curPoint x= ").append(scaledPoint.x).append(" y="), scaledPoint.y, "KwangjuNavigatorUtils", "findStartPoint");
        int i = 0;
        while (i < mFloorMap.points.length) {
            RouteUtils.logRouteStep("KwangjuNavigatorUtils", "findStartPoint", LogUtils.newBuilder("Kwangju_Point_Interface.NAVIGATION_NODE_POINT_ARR[i] = ").append(mFloorMap.points[i]).toString());

            int diffX = Math.abs(scaledPoint.x - mFloorMap.points[i].x), diffY = Math.abs(scaledPoint.y - mFloorMap.points[i].y);
            RouteUtils.logRouteStep("KwangjuNavigatorUtils", "findStartPoint",
                    LogUtils.logAndConcat("KwangjuNavigatorUtils", "findStartPoint",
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

        LogUtils.logInt("neareastPointIndex = ", neareastPointIndex, "KwangjuNavigatorUtils", "findStartPoint");
        return neareastPointIndex;
    }

    @Override
    public void applyPath(ArrayList<Integer> pathList) {
        FloorMapBase mFloorMap = this.routeData;
        int estimateTime = 0;

        // Paths of two or fewer nodes leave messageText unchanged.
        if (pathList.size() > 2) {
            String mMessage = "현재 위치에서 ";
            for (int j = 0; j < pathList.size() - 1; j++) {
                int nodeId = pathList.get(j);
                int j2 = j + 1;
                int nextId = pathList.get(j2);
                Point nodePoint = mFloorMap.points[nodeId];
                Point nextPoint = mFloorMap.points[nextId];
                // A crossing pair first writes out and resets the running distance, then appends
                // its phrase, and adds no length of its own.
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
                    // An ordinary edge adds its Manhattan length to the running total.
                    estimateTime += Math.abs(nodePoint.x - nextPoint.x) + Math.abs(nodePoint.y - nextPoint.y);
                }
            }
            // The leftover total is divided by 10 with integer division, so a remainder of 57
            // appends 5.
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
