/*
 * Runs a single-image map screen on top of BaseMapActivity. Ids of the form floor * 1000 + config
 * are filtered against floorFilter for selection, a route through the SeoulMap node graph is built
 * into naviPath, and a guidance string for a node path goes into messageText. prepareRoute builds
 * one direct leg when both ends have the same SeoulMap.isExpressCode result. Otherwise it crosses
 * at a bridge node and that node's pairMap partner. getIndexOf and applyPath both read the
 * routeData set in initMap.
 */
package com.renbevan.futuretech.userservice.ui.activities;

import android.graphics.Point;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.nav.RouteUtils;
import app.floor.map.FloorMapBase;
import app.floor.map.SeoulMap;
import app.beacon.tracker.BaseMapActivity;

import com.renbevan.futuretech.userservice.R;

import java.util.ArrayList;

public class SeoulStationActivity extends BaseMapActivity {

    @Override
    public int getFloorCode() {
        return 1;
    }

    public boolean stationFlagUnused = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initMap() {
        // floorFilter is not changed anywhere in this class, so only floor-2 ids can pass
        // isSelectable.
        floorFilter = 2;
        routeData = new SeoulMap();
    }

    // ids are encoded as floor * 1000 + config
    @Override
    public boolean isSelectable(int wayId) {
        // Example with floorFilter 2: 2089 and 2000 pass; 2013, 2014 and 2090 fail; 3005 fails the
        // floor check.
        if(floorFilter == wayId / 1000){
            int config  = wayId % 1000;
            if(config <= 89 && config !=13 && config != 14){
                return true;
            }
        }
        return false;
    }

    @Override
    public void refreshRoute() {
    }

    @Override
    public int getNextId(int floor, int config) {
        return -1;
    }

    @Override
    public void initViews() {
        locationLayout.setBackgroundResource(R.mipmap.map_seoul);
        findViewById(R.id.test_icon);

        LinearLayout bt_icon_layout = (LinearLayout)findViewById(R.id.bt_icon_layout);
        ViewGroup.LayoutParams lp = bt_icon_layout.getLayoutParams();
        // This is 38 dp converted to pixels and truncated, so density 2.0 gives 76 and density 1.5
        // gives 57.
        int bottomMargin = (int)(density * 38.0F);
        // Both params classes get the same bottom margin, and any other params type is left as it
        // is.
        if ( lp instanceof FrameLayout.LayoutParams ) {
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams)lp;
            flp.bottomMargin = bottomMargin;
        } else if ( lp instanceof LinearLayout.LayoutParams ) {
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams)lp;
            llp.bottomMargin = bottomMargin;
        }
        // Setting the params again makes the view apply the new margin.
        bt_icon_layout.setLayoutParams(lp);
        pointView.invalidate();
    }

    @Override
    public void prepareRoute() {
        Point startPoint = routeData.points[selectedId];
        Point endPoint = routeData.points[destinationId];

        // Ends with the same express classification get one direct leg. Otherwise the route has to
        // cross at a bridge and then continue from the bridge's partner in pairMap.
        if (SeoulMap.isExpressCode(selectedId) == SeoulMap.isExpressCode(destinationId)) {
            RouteUtils.buildRoute(selectedId, destinationId, endPoint, naviPath, routeData);
        } else {
            int bridgePointIndex1;

            // A start with a transfer code is itself the bridge: it and its pairMap partner go
            // straight into naviPath, and no leg is built.
            if (SeoulMap.isTransferCode(selectedId)) {
                naviPath.add(selectedId);
                int p1 = selectedId;
                naviPath.add(routeData.pairMap.get(p1));

                bridgePointIndex1 = p1;
            } else {
                bridgePointIndex1 = RouteUtils.findSeoulBridgePoint(selectedId, destinationId, routeData);//현재 위치 가장 가까운 다리 찾기
                RouteUtils.logRouteStep("SeoulStationActivity", "startCalcNavigation", "bridgePointIndex1 = " + bridgePointIndex1);
                // If the start already is the nearest bridge, only that node is added and no leg
                // is built.
                if (selectedId == (bridgePointIndex1)) {
                    naviPath.add(bridgePointIndex1);
                } else {
                    Point bridgePoint = routeData.points[bridgePointIndex1];
                    RouteUtils.buildRoute(selectedId, bridgePointIndex1, bridgePoint, naviPath, routeData);
                }
            }
            // The bridge's partner on the other side becomes the starting point of the final leg.
            int bridgePointIndex = routeData.pairMap.get(bridgePointIndex1);//다리의 쌍
            RouteUtils.logRouteStep("SeoulStationActivity", "startCalcNavigation", "bridgePointIndex2 = " + bridgePointIndex);
            // A partner without an express code is added to naviPath. The final leg then starts
            // from node 9 if the partner is 10, and from node 15 otherwise.
            if (!SeoulMap.isExpressCode(bridgePointIndex)) {
                naviPath.add(bridgePointIndex);
                bridgePointIndex = bridgePointIndex == 10 ? 9 : 15;
            }
            RouteUtils.buildRoute(bridgePointIndex, destinationId, endPoint, naviPath, routeData);
        }
    }

    // nearest route node by Manhattan distance
    @Override
    public int getIndexOf(Point src) {
        RouteUtils.logRouteStep("DaejunNavigatorUtils", "findStartPoint", "mCurPositionPoint = " + src + " xy =" + src.x + "," + src.y);
        // The raw position is converted with pointView.scalePoint before it is compared with
        // routeData.points.
        Point curPoint = pointView.scalePoint(src, pointView);
        RouteUtils.logRouteStep("DaejunNavigatorUtils", "findStartPoint", "curPoint x= " + curPoint.x + " y=" + curPoint.y);
        int min = -1;
        int neareastPointIndex = -1;
        for(int i=0; i<routeData.points.length; i++) {
            RouteUtils.logRouteStep("DaejunNavigatorUtils", "findStartPoint", "Seoul_Point_Interface.NAVIGATION_NODE_POINT_ARR[i] = " + routeData.points[i]);
            Point mPoint = routeData.points[i];
            int diffX = Math.abs(curPoint.x - mPoint.x);
            int diffY = Math.abs(curPoint.y - mPoint.y);
            RouteUtils.logRouteStep("DaejunNavigatorUtils", "findStartPoint", "neareastPointIndex = " + neareastPointIndex + " neareastDistance = " + min);
            RouteUtils.logRouteStep("DaejunNavigatorUtils", "findStartPoint", "diffX = " + diffX + " diffY = " + diffY);

            // The first node is taken while no candidate exists. The strict > keeps the lowest
            // index on ties, and an empty points array returns -1.
            if ( min==-1||neareastPointIndex==-1 ) {
                min = diffX+diffY;
                neareastPointIndex = i;
            } else if ( min > (diffX + diffY) ) {
                min = diffX+diffY;
                neareastPointIndex = i;
            }
        }
        RouteUtils.logRouteStep("DaejunNavigatorUtils", "findStartPoint", "neareastPointIndex = " + neareastPointIndex);
        return neareastPointIndex;
    }

    /*
     * Builds the guidance message for the given route node indices.
     */
    @Override
    public void applyPath(ArrayList<Integer> path) {
        // This local variable shadows the routeData field for the rest of the method.
        FloorMapBase routeData = this.routeData;
        // Paths of one or two nodes leave messageText as it was.
        if (path.size() > 2) {
            String messageOfNavi ="현재 위치에서 ";

            int totalCount = 0;
            // Each consecutive pair either flushes the pending distance and appends a fixed
            // transition phrase, or adds its Manhattan distance to totalCount.
            for (int i = 0; i< path.size()-1; ++i) {
                Point a = routeData.points[path.get(i)];
                Point b = routeData.points[path.get(i+1)];

                // The Integer values from path are unboxed for these == tests, so they compare
                // values. Both directions of each pair match, and earlier branches take
                // precedence.
                if ( path.get(i) == 5 && path.get(i+1) == 6
                        ||
                        path.get(i) == 6 && path.get(i+1) == 5) {
                    if (totalCount > 0) {
                        // totalCount / 10 truncates: 57 shows as 5, and 9 shows as 0 but is still
                        // appended.
                        messageOfNavi += (totalCount / 10) + "미터 이동 후 ";
                        totalCount = 0;
                    }

                    messageOfNavi += "서광장 출입문을 지나서 ";

                } else if ( path.get(i) == 11 && path.get(i+1) == 10
                        ||		   path.get(i) == 10 && path.get(i+1) == 11) {
                    if (totalCount > 0) {
                        messageOfNavi += (totalCount / 10) + "미터 이동 후 ";
                        totalCount = 0;
                    }

                    messageOfNavi += "동광장 출입문을 지나서 ";

                } else if ((path.get(i) == 6 && path.get(i + 1) == 7)
                        ||
                        (path.get(i) == 7 && path.get(i+1) == 6)
                        ||
                        (path.get(i) == 13 && path.get(i+1) == 12)
                        ||		   (path.get(i) == 12 && path.get(i+1) == 13)
                        ||		   (path.get(i) == 4 && path.get(i+1) == 3)
                        ||		   (path.get(i) == 3 && path.get(i+1) == 4)
                        ||		   (path.get(i) == 0 && path.get(i+1) == 1)
                        ||		   (path.get(i) == 1 && path.get(i+1) == 0)
                        ||		   (path.get(i) == 25 && path.get(i+1) == 28)
                        ||		   (path.get(i) == 28 && path.get(i+1) == 25)
                        ||		   (path.get(i) == 14 && path.get(i+1) == 15)
                        ||		   (path.get(i) == 15 && path.get(i+1) == 14)) {

                    if (totalCount > 0) {
                        messageOfNavi += (totalCount / 10) + "미터 이동 후 ";
                        totalCount = 0;
                    }

                    messageOfNavi += "에스컬레이터를 타고 ";

                } else if ((path.get(i) == 1 && path.get(i +1) == 7)
                        ||
                        (path.get(i) == 7 && path.get(i+1) == 1)
                        ||
                        (path.get(i) == 2 && path.get(i+1) == 9)
                        ||
                        (path.get(i) == 9 && path.get(i+1) == 2)) {

                    if (totalCount > 0) {
                        messageOfNavi += (totalCount / 10) + "미터 이동 후 ";
                        totalCount = 0;
                    }

                    messageOfNavi += "주차장 출입문을 지나서 ";

                } else if ((path.get(i) == 19 && path.get(i+1) == 33)
                        ||
                        (path.get(i) == 33 && path.get(i+1) == 19)){

                    if (totalCount > 0) {
                        messageOfNavi += (totalCount / 10) + "미터 이동 후 ";
                        totalCount = 0;
                    }

                    messageOfNavi += "중간 출입문을 지나서 ";

                } else if (path.get(i) == 30 && path.get(i+1) == 16
                        ||
                        path.get(i) == 16 && path.get(i+1) == 30) {

                    if (totalCount > 0) {
                        messageOfNavi += (totalCount / 10) + "미터 이동 후 ";
                        totalCount = 0;
                    }

                    messageOfNavi += "중간 출입문을 지나서 ";

                } else {
                    // Example: a step from (20, 50) to (80, 50) adds 60 + 0 = 60, which later
                    // reads as 6.
                    int diffX = Math.abs(a.x - b.x);
                    int diffY = Math.abs(a.y - b.y);

                    totalCount += (diffX + diffY);
                }
            }

            // Any distance left over after the last transition is appended with no connector.
            if (totalCount > 0) {
                messageOfNavi += (totalCount / 10)+ "미터 이동";
            }
            messageText = messageOfNavi;
        }
    }
}
