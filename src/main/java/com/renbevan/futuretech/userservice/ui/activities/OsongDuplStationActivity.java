/*
 * Runs a two-floor indoor map screen on top of PositionTracker. Ids of the form floor * 1000 +
 * config are mapped to floors 2 and 3, a route through the OsongMap node graph is built into
 * naviPath, and a guidance string for a node path is stored in messageText. The floor being drawn
 * is kept in scanLimit: clearPoint toggles it, and prepareRoute compares the start zone against
 * it. floorFilter follows the floor of the nearest beacon. prepareRoute, getIndexOf and applyPath
 * read routeData, which initMap sets, and clearPoint uses the drawables and icons that initViews
 * loads.
 */
package com.renbevan.futuretech.userservice.ui.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.nav.RouteUtils;
import app.floor.map.OsongMap;
import app.beacon.tracker.PositionTracker;

import com.renbevan.futuretech.userservice.R;

import java.util.ArrayList;

public class OsongDuplStationActivity extends PositionTracker {
    public boolean floorFlag = false;

    /**
     * Holds one floor's map background and toggle-button icon, so that clearPoint can apply both
     * together through runOnUiThread.
     */
    public class FloorSwitchTask implements Runnable {

        public Drawable drawable;
        public Bitmap bitmap;

        public FloorSwitchTask (Drawable drawable, Bitmap bitmap) {
            this.drawable = drawable;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            // Both views change in the same task, so the background and the toggle icon show the
            // same floor.
            locationLayout.setBackground(drawable);
            ((ImageView) findViewById(R.id.floortoggle)).setImageBitmap(bitmap);
        }
    }

    /**
     * Loaded once in initViews and reused on every toggle. onDestroy detaches the drawables and
     * recycles the bitmaps.
     */
    public Drawable floor2Drawable, floor3Drawable;
    public Bitmap floor2Icon, floor3Icon;

    @Override
    public int getFloorCode() {
        return 10;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The drawables are used without a null check, so this relies on initViews having assigned
        // them. The bitmaps are null-checked and then nulled after recycle, so a bitmap is never
        // recycled twice.
        floor2Drawable.setCallback(null);
        floor3Drawable.setCallback(null);
        if (floor2Icon != null) {
            floor2Icon.recycle();
            floor2Icon = null;
        }
        if (floor3Icon != null) {
            floor3Icon.recycle();
            floor3Icon = null;
        }
    }

    @Override
    public void initMap() {
        // clearPoint treats scanLimit as the floor being drawn. It starts at 2, which matches the
        // floor-2 background that initViews sets.
        scanLimit = 2;
        floorFilter = 2;
        routeData = new OsongMap();
    }

    @Override
    public int getFloorOf(int wayId) {
        // Way ids use the same floor * 1000 + config encoding as beacon ids, so their floor is
        // resolved the same way.
        return getArea(wayId);
    }

    // ids are encoded as floor * 1000 + config
    @Override
    public int getArea(int beaconId) {
        // Integer division and remainder split the id, so 3041 gives floor 3 and config 41.
        int floor = beaconId / 1000;
        int config  = beaconId % 1000;
        if(floor == 2) {
            return 2;
        }
        // Floor 3 is reported only up to config 41. An id like 3042 falls through, and so does any
        // other floor such as 5007, and both are reported as floor 2.
        if((floor == 3)&&(config<=41)) {
            return 3;
        }
        return 2;
    }


    @Override
    public boolean isSelectable(int wayId) {
        // Accepts 2001 to 2025 and 3001 to 3041. Config 0 (for example 2000) and every other floor
        // are rejected.
        int floor = wayId / 1000;
        int config  = wayId % 1000;
        if(floor == 2){
            if(config > 0 && config <=25)
                return true;
        } else if(floor == 3){
            if(config > 0 && config <=41)
                return true;
        }
        return false;
    }

    @Override
    public Point getBeaconPoint(int wayId, int floor) {
        try {
            // Rows are offset by routeData.level and columns are zero-based, so wayId 3005 on
            // floor 3 reads pointGroups[3 - level][4]. Any exception, such as an index out of
            // range, is caught and turned into null, so callers must handle a null point.
            return routeData.pointGroups[floor - routeData.level][wayId % 1000 - 1];
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void setNearestBeacon(int beaconMajor) {
        // floorFilter takes whatever floor getArea reports, so an id that getArea does not
        // recognise moves it to 2.
        int floor = getArea(beaconMajor);
        if (floor !=  floorFilter) {
            floorFilter = floor;
        }
    }

    @Override
    public void initViews() {
        floor2Drawable = getResources().getDrawable(R.mipmap.map_osong_2_f, this.getTheme());
        floor3Drawable = getResources().getDrawable(R.mipmap.map_osong_3_f, this.getTheme());
        floor2Icon = BitmapFactory.decodeResource(getResources(), R.mipmap.btn_floor_osong_2_f);
        floor3Icon = BitmapFactory.decodeResource(getResources(), R.mipmap.btn_floor_osong_3_f);
        // Floor 2 is drawn first, which is consistent with scanLimit being 2 after initMap.
        locationLayout.setBackground(floor2Drawable);
        findViewById(R.id.floortoggle).setVisibility(View.VISIBLE);

        LinearLayout bt_icon_layout = findViewById(R.id.bt_icon_layout);
        ViewGroup.LayoutParams lp = bt_icon_layout.getLayoutParams();
        // The layout params class depends on the parent view. Both branches pin the icon row to
        // the bottom left, and any other params type is left as it is.
        if ( lp instanceof FrameLayout.LayoutParams ) {
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams)lp;
            flp.gravity = Gravity.LEFT | Gravity.BOTTOM;
        } else if ( lp instanceof LinearLayout.LayoutParams ) {
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams)lp;
            llp.gravity = Gravity.LEFT | Gravity.BOTTOM;
        }

        // Setting the params again makes the view pick up the changed gravity.
        bt_icon_layout.setLayoutParams(lp);
        findViewById(R.id.floortoggle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle flips the drawn floor and drops the arrival flag and the target
                // point; naviPath is not touched here.
                clearPoint();
                arrived = false;
                targetPoint = null;
            }
        });

        pointView.invalidate();
    }

    @Override
    public int getNextId(int currentId, int destId) {
        // Returns -1 for every pair; the whole route is instead assembled at once by prepareRoute.
        return -1;
    }

    @Override
    public void prepareRoute() {
        // destinationId must index routeData.points, and endPoint is the target of the last leg in
        // every branch. Zone 1 counts as shared by both floors, so a floor change through a bridge
        // is planned only when the two ends lie in different zones and neither is zone 1.
        Point endPoint = routeData.points[destinationId];

        int startFloor = OsongMap.zoneOf(selectedId);
        int endFloor = OsongMap.zoneOf(destinationId);

        Point bridgePoint =  null;

        if ( startFloor!=1 && endFloor!=1 && startFloor!=endFloor ) {

            // Both upper-floor flags and both bridge candidates are computed up front, but each
            // branch below uses at most one of the bridges.
            boolean isOneFloorTwo = OsongMap.isUpperFloor(selectedId);
            boolean isOtherFloorTwo = OsongMap.isUpperFloor(destinationId);
            int bridgePointIndex1 = RouteUtils.findOsongBridgePointAlt(selectedId, routeData);
            int bridgePointIndex2 = RouteUtils.findOsongBridgePointAlt(destinationId, routeData);

            // When neither end is upper, the bridge is taken from the zone-2 end. A start in zone
            // 2 uses bridgePointIndex1, a start in zone 3 uses bridgePointIndex2, and two legs
            // meet at that bridge.
            if(isOneFloorTwo==false && isOtherFloorTwo==false) {
                if (startFloor == 2) {
                    bridgePoint = routeData.points[bridgePointIndex1];
                    RouteUtils.buildRoute(selectedId, bridgePointIndex1, bridgePoint, naviPath, routeData);
                    RouteUtils.buildRoute(bridgePointIndex1, destinationId, endPoint, naviPath, routeData);
                } else {
                    bridgePoint = routeData.points[bridgePointIndex2];
                    RouteUtils.buildRoute(selectedId, bridgePointIndex2, bridgePoint, naviPath, routeData);
                    RouteUtils.buildRoute(bridgePointIndex2, destinationId, endPoint, naviPath, routeData);
                }
            } else if ( isOneFloorTwo==false) {
                // Only the destination is upper: the route runs start to bridge1 to node 24, and
                // the next leg restarts at node 34, not 24, so naviPath jumps across that fixed
                // pair.
                Point nPoint = routeData.points[24];
                bridgePoint = routeData.points[bridgePointIndex1];
                RouteUtils.buildRoute(selectedId, bridgePointIndex1, bridgePoint, naviPath, routeData);
                RouteUtils.buildRoute(bridgePointIndex1, 24, nPoint, naviPath, routeData);
                RouteUtils.buildRoute(34, destinationId, endPoint, naviPath, routeData);
            } else {
                // The start is upper, which mirrors the previous case: start to 34, then 24 to
                // bridge2 to the destination.
                Point nPoint = routeData.points[34];
                bridgePoint = routeData.points[bridgePointIndex2];
                RouteUtils.buildRoute(selectedId, 34, nPoint, naviPath, routeData);
                RouteUtils.buildRoute(24, bridgePointIndex2, bridgePoint, naviPath, routeData);
                RouteUtils.buildRoute(bridgePointIndex2, destinationId, endPoint, naviPath, routeData);
            }

        } else {

            // Here the zones match or one end is in zone 1; if either end is in zone 2, a single
            // direct leg is built.
            if(startFloor==2 || endFloor==2) {
                RouteUtils.buildRoute(selectedId, destinationId, endPoint, naviPath, routeData);
            } else {
                boolean isOneFloorTwo = OsongMap.isUpperFloor(selectedId);
                boolean isOtherFloorTwo = OsongMap.isUpperFloor(destinationId);

                // When the upper flags match, one leg is enough. Otherwise the 34/24 pair joins
                // two legs, in the direction set by which end is upper.
                if((isOneFloorTwo==isOtherFloorTwo) ||
                        (isOneFloorTwo==true && isOtherFloorTwo==true)) {
                    RouteUtils.buildRoute(selectedId, destinationId, endPoint, naviPath, routeData);
                } else if(isOneFloorTwo) {
                    Point nPoint = routeData.points[34];
                    RouteUtils.buildRoute(selectedId, 34, nPoint, naviPath, routeData);
                    RouteUtils.buildRoute(24, destinationId, endPoint, naviPath, routeData);
                } else {
                    Point nPoint = routeData.points[24];
                    RouteUtils.buildRoute(selectedId, 24, nPoint, naviPath, routeData);
                    RouteUtils.buildRoute(34, destinationId, endPoint, naviPath, routeData);
                }
            }
        }
        // Switches the drawn floor when the start zone is not the one shown. Zone 1 nodes join both
        // floors, so they keep the shown one. clearPoint toggles rather than sets, so this holds
        // only while there are exactly two floors, 2 and 3.
        if(startFloor != 1 && startFloor != scanLimit) {
            clearPoint();
        }

        // arrived is set after every route build. targetPoint is replaced only when the cross-zone
        // branch chose a bridge; otherwise its earlier value stays.
        arrived = true;
        if (bridgePoint != null) {
            targetPoint = bridgePoint;
        }
    }


    // toggles the shown floor between 2 and 3
    @Override
    public void clearPoint() {
        // Any value other than 2 becomes 2, so scanLimit only alternates between 2 and 3.
        if (scanLimit==2) {
            scanLimit = 3;
        } else {
            scanLimit = 2;
        }
        // These defaults are overwritten in both branches, so the chosen pair always matches the
        // new scanLimit.
        Drawable mDrawable = floor2Drawable;
        Bitmap mImage = floor2Icon;
        if ( scanLimit==2 ) {
            mDrawable = floor2Drawable;
            mImage = floor2Icon;
        } else {
            mDrawable = floor3Drawable;
            mImage = floor3Icon;
        }
        // View changes go through runOnUiThread, so clearPoint works the same whether it is called
        // from prepareRoute or from the click listener.
        runOnUiThread(new FloorSwitchTask(mDrawable, mImage));
    }



    // nearest route node by Manhattan distance
    @Override
    public int getIndexOf(Point src) {
        // src is logged as given, then converted with pointView.scalePoint before it is compared
        // with routeData.points.
        RouteUtils.logRouteStep("OsongNavigatorUtils", "findStartPoint", "mCurPositionPoint = " + src + " xy =" + src.x + "," + src.y);

        Point curPoint = pointView.scalePoint(src, pointView);
        RouteUtils.logRouteStep("OsongNavigatorUtils", "findStartPoint", "curPoint x= " + curPoint.x + " y=" + curPoint.y);
        int min = -1;
        int neareastPointIndex = -1;
        for(int i=0; i<routeData.points.length; i++) {
            RouteUtils.logRouteStep("OsongNavigatorUtils", "findStartPoint", "Osong_Duplicatie_Point_Interface.NAVIGATION_NODE_POINT_ARR[i] = " + routeData.points[i]);
            Point mPoint = routeData.points[i];
            int diffX = Math.abs(curPoint.x - mPoint.x);
            int diffY = Math.abs(curPoint.y - mPoint.y);
            RouteUtils.logRouteStep("OsongNavigatorUtils", "findStartPoint", "neareastPointIndex = " + neareastPointIndex + " neareastDistance = " + min);
            RouteUtils.logRouteStep("OsongNavigatorUtils", "findStartPoint", "diffX = " + diffX + " diffY = " + diffY);

            // A value of -1 means there is no candidate yet, so the first node is taken without
            // comparison. The strict > keeps the lowest index on ties, and an empty points array
            // returns -1.
            if ( min==-1||neareastPointIndex==-1 ) {
                min = diffX+diffY;
                neareastPointIndex = i;
            } else if ( min > (diffX + diffY) ) {
                min = diffX+diffY;
                neareastPointIndex = i;
            }
        }

        RouteUtils.logRouteStep("OsongNavigatorUtils", "findStartPoint", "neareastPointIndex = " + neareastPointIndex);

        return neareastPointIndex;
    }



    /*
     * Builds the guidance message for the given route node indices.
     */
    @Override
    public void applyPath(ArrayList<Integer> path) {
        // A path of two or fewer nodes leaves messageText unchanged.
        if (path.size() > 2) {
            String messageOfNavi ="현재 위치에서 ";

            int totalCount = 0;
            // Each pair of consecutive nodes is either a listed transition, which flushes the
            // pending distance and appends its phrase, or a plain step whose Manhattan distance is
            // added up.
            for (int i = 0; i< path.size()-1; ++i) {
                Point a = routeData.points[path.get(i)];
                Point b = routeData.points[path.get(i+1)];

                // path holds Integer values, but comparing them with int literals unboxes them, so
                // these are value comparisons. Each pair is matched in both directions, and the
                // first branch that matches wins.
                if ( path.get(i) == 5 && path.get(i+1) == 6
                        ||
                        path.get(i) == 6 && path.get(i+1) == 5) {
                    if (totalCount > 0) {
                        // The distance shown is totalCount / 10, truncated as an integer: 157
                        // gives 15, and 9 gives 0, which is still appended because 9 > 0.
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
                    int diffX = Math.abs(a.x - b.x);
                    int diffY = Math.abs(a.y - b.y);

                    // Example: a step from (100, 40) to (130, 10) adds 30 + 30 = 60, which later
                    // reads as 6.
                    totalCount += (diffX + diffY);
                }
            }

            // The last run of plain steps is appended with no connector after it. A path that ends
            // on a listed transition ends with that transition's phrase.
            if (totalCount > 0) {
                messageOfNavi += (totalCount / 10)+ "미터 이동";
            }
            messageText = messageOfNavi;
        }
    }

}
