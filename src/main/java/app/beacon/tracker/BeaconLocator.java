/*
 * Turns Bluetooth scan results into an estimated indoor map position. onDeviceFound filters each
 * callback by device name, then on a new thread, while holding the lock on the shared beacons
 * list, either refreshes the entry with the same address or adds a new BeaconInfo, and then calls
 * sortBeacons. calcPosition reads that list. It drops stale entries and keeps those on the
 * filtered floor, then runs two trilateration fits on differently chosen subsets. It averages the
 * two fits, pulls the result toward the first beacon, and moves the displayed marker by at most 2
 * units per axis per call. State such as beacons, routeData, pointView, initialized and
 * currentPoint is inherited and shared by both methods.
 */
package app.beacon.tracker;

import android.bluetooth.BluetoothDevice;
import android.graphics.Point;
import android.graphics.PointF;

import app.beacon.BeaconInfo;
import app.beacon.CoordRect;

import app.nav.RouteUtils;
import app.nav.BeaconSignal;

import com.lemmingapex.trilateration.NonLinearLeastSquaresSolver;
import com.lemmingapex.trilateration.TrilaterationFunction;

import org.apache.commons.math3.fitting.leastsquares.LeastSquaresOptimizer.Optimum;
import org.apache.commons.math3.fitting.leastsquares.LevenbergMarquardtOptimizer;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BeaconLocator extends BaseMapActivity {

    /**
     * Scan callback: the device and rssi are captured by the worker thread below, and the scan
     * record is only used to read the minor value.
     */
    @Override
    public void onDeviceFound(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
        // The scanned flag is set on the first callback of any kind, before the device is checked,
        // so unnamed or rejected devices also set it.
        if(!this.scanned)
            this.scanned = true;

        if (device.getName() == null) 
            return;
        
        final String scanRecordAscii = new String(scanRecord);
        
        // The minor is read before the name filter and is only used when a new beacon has to be
        // added.
        final String minor = BeaconSignal.minor(scanRecord);
        
        // 판별
        boolean result = device.getName() == null ? false : !device.getName().toLowerCase().contains("[tv]");
        if (!result)
            return;

        // Each scan result is handled on its own new thread, which reads and changes the shared
        // beacons list while synchronized on it.
        new Thread(new Runnable(){
            @Override
            public void run() {
                // calcPosition and sortBeacons change the list under the same lock.
                synchronized (beacons) {
                    // The distance comes from a fixed 2472 MHz frequency and the rssi of this
                    // callback.
                    int frequencyMhz = 2472;
                    double distance = BeaconSignal.distance(frequencyMhz, rssi);
                    boolean findBeacon = false;
                    // Entries are matched by hardware address, and only the first match is
                    // updated.
                    for(int i = 0; i < beacons.size(); i++){
                        BeaconInfo beaconInfo = beacons.get(i);

                        if(beaconInfo.address.equals(device.getAddress()))
                        {
                            // 여기서 posX 는 rssi 가 됨 
                            beaconInfo.posX = rssi;
                            beaconInfo.distance = (float) distance;
                            // The timestamp is what calcPosition compares against its 1000 ms
                            // limit, so each callback keeps the entry alive for another second.
                            beaconInfo.timestamp = System.currentTimeMillis();
                            findBeacon = true;
                            break;
                        }
                    }

                    // Only an address not yet in the list can create an entry, so one device never
                    // gets two entries from this path.
                    if(!findBeacon){
                        String deviceName = device.getName();
                        // The prefix test is case-insensitive. Names starting with anything else
                        // are never added, but they still reach sortBeacons.
                        if(
                            deviceName.toLowerCase().startsWith("co202") ||
                            deviceName.toLowerCase().startsWith("co204") ||
                            deviceName.toLowerCase().startsWith("co207")) {
                        
                            try {
                                int beaconNum = -1;
                                try {
                                    beaconNum = Integer.parseInt(minor);
                                } catch(NumberFormatException e){
                                    e.printStackTrace();
                                }
                                
                                // A non-numeric minor leaves -1, and the result is dropped.
                                if(beaconNum == -1) {
                                    // 장비 번호를 추출하는 로직 실패 시 
                                    return;
                                }

                                // calcPosition later unboxes routeData.codeMap.get(beaconNum), so
                                // only numbers that are keys of the map are let into the list.
                                if(!routeData.codeMap.containsKey(beaconNum)){
                                    // These early returns leave run() before sortBeacons, and the
                                    // lock is released when the synchronized block exits.
                                    return;
                                }
                             
                                if(isSelectable(beaconNum)) {
                                    // New entries start with rssi in posX, the converted distance
                                    // and the current time. The other constants are passed as they
                                    // stand.
                                    BeaconInfo add = new BeaconInfo(device.getAddress(), deviceName, beaconNum, rssi, 127, (float) distance, System.currentTimeMillis(), 2);
                                    beacons.add(add);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    sortBeacons();
                }
            }
        }).start();
    }
    
    /**
     * Estimates the position from the current beacons list, updates pointView's markers and
     * mappings, and schedules a redraw. An empty list or a floor with no matches only calls
     * updateNavigation.
     */
    @Override
    public void calcPosition() {
        if( beacons.size() == 0 ) {
            updateNavigation();
            return;
        }

        CoordRect cur = new CoordRect();

        HashMap<Integer, Integer> beaconNumToAreaMap = new HashMap<Integer, Integer>();
        HashMap<Integer, Integer> areaCnt = new HashMap<Integer, Integer>();
        // for calcCurList
        ArrayList<BeaconInfo> allBeaconWithArea = new ArrayList<BeaconInfo>();
        // firstArea is the area of the first kept beacon in list order, and it is the reference
        // for every adjacency test below.
        int firstArea = -1;
        
        // Stale entries are removed from the shared list itself. The index is decremented after
        // each removal so the element that shifted into slot i is not skipped.
        for(int i = 0; i < beacons.size(); i++){

            BeaconInfo curObj = beacons.get(i);

            // 백그라운드에서 Rssi 업데이트가 되지 않은 장비는 위치 계산에서 제외시킨다 
            if( System.currentTimeMillis() - curObj.timestamp > 1000) {
                beacons.remove(i);
                i--;
                continue;   // 백그라운드에서 Rssi 업데이트가 되지 않은 장비는 위치 계산을 하지 않는다 
            }

            int beaconNum = curObj.beaconNum;

            if(beacons.size() > 0) {
                // The floor is the thousands part of the beacon number, with values above 10
                // reduced by 10. For example, 12005 gives 12 and then 2, and 3005 gives 3.
                int curLevel = beaconNum / 1000;
                if(curLevel > 10) curLevel = curLevel - 10;    // 0번 층 처리 + 층 이외 구분 처리 

                // A floorFilter of -1 accepts every floor. Otherwise only beacons whose computed
                // floor equals the filter are used.
                if(this.floorFilter == -1 || curLevel == this.floorFilter) {
                    
                curObj.setArea(curLevel);
                allBeaconWithArea.add(curObj);
                
                int tamArea = routeData.codeMap.get(beaconNum);
                beaconNumToAreaMap.put(beaconNum, tamArea);
                // areaCnt starts at 0 for the first beacon in an area and counts each further
                // beacon in that same area.
                if(areaCnt.containsKey(tamArea)) {
                    areaCnt.put(tamArea, areaCnt.get(tamArea) + 1);
                } else {
                    if(firstArea == -1) {
                        firstArea = tamArea;
                    }
                    areaCnt.put(tamArea, 0);
                }
                } // if area validation
            } else { // 거리 정렬된 비콘이 없는 경우 

                int curLevel = beaconNum / 1000;
                if(curLevel > 10) curLevel = curLevel - 10;    // 0번 층 처리 + 층 이외 구분 처리 

                if(this.floorFilter == -1 || curLevel == this.floorFilter) {

                    if(estimate == null) {
                        estimate = new CoordRect();
                        cur = RouteUtils.computeBounds(beaconNum%1000, curLevel, (int)(curObj.posX + curObj.posY), routeData.pointGroups, -routeData.level);
                    }
                    else {
                        CoordRect curObjPos = RouteUtils.computeBounds(beaconNum%1000, curLevel, (int)(curObj.posX + curObj.posY), routeData.pointGroups, -routeData.level);
                        if(cur.left == -1 && cur.top == -1
                                && cur.right == -1 && cur.bottom == -1) {
                            cur = curObjPos;
                        }
                        else {
                            cur.left = (cur.left + curObjPos.left) / 2;
                            cur.right = (cur.right + curObjPos.right) / 2;;
                            cur.top = (cur.top + curObjPos.top) / 2;
                            cur.bottom = (cur.bottom + curObjPos.bottom) / 2;

                        }
                    }
                }
            }
        }
        
        // 비콘으로 찾을 수 없었을 때
                    if(allBeaconWithArea.size() == 0) {
                        updateNavigation();
                        return;
                    }
        
        // Markers are cleared before the mappings below are rebuilt. With exactly one usable
        // beacon, the cleared maps are left as they are and no fit or redraw follows.
        pointView.clearMaps();
        
        if(allBeaconWithArea.size() > 1) {
            int beaconCnt = allBeaconWithArea.size();
            // The first fit uses at most three beacons, taken in list order.
            if(beaconCnt > 3) beaconCnt = 3;
            double[][] curList = new double[beaconCnt][2];
            double[] distanceList = new double[beaconCnt];
            int iterCnt = 0;
            for(int i = 0; i < allBeaconWithArea.size(); i++) {
                
                if(iterCnt >= beaconCnt) break;
                
                BeaconInfo curObj = allBeaconWithArea.get(i);
                
                int beaconNum = curObj.beaconNum;
                
                // This is a fallback that reads the number from rawId after stripping the "co03-"
                // prefix. A failed parse leaves beaconNum at -1.
                if(beaconNum == -1) {
                    try {
                        String onlyBeaconNum = curObj.rawId.toLowerCase().replace("co03-", "");
                        beaconNum = Integer.parseInt(onlyBeaconNum);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                }

                int curLevel = beaconNum / 1000;
                if(curLevel > 10) curLevel = curLevel - 10;    // 0번 층 처리 + 층 이외 구분 처리 
                        
                if(iterCnt < beaconCnt) {
                    
                    boolean isNearBeacon = false;

                    // A beacon counts as near only when its area appears in firstArea's adjacency
                    // row. Near beacons get the wifi mapping and others get the beacon mapping.
                    for(int a = 0; a < routeData.adjacency[firstArea].length; a++) {
                        if(beaconNumToAreaMap.containsKey(beaconNum)
                                && beaconNumToAreaMap.get(beaconNum) == routeData.adjacency[firstArea][a]) {
                            isNearBeacon = true;
                            break;
                        }
                    }   // for
                    
                    if(isNearBeacon) {
                        // Map indexes are zero-based positions within a floor. For example, beacon
                        // 2005 maps to index 4 on floor 2.
                        pointView.putWifiMapping(beaconNum%1000-1, curLevel);
                    } else {
                        pointView.putBeaconMapping(beaconNum%1000-1, curLevel);
                    }
                }
                
                if(iterCnt < beaconCnt) {
                    // Rows of pointGroups are floors offset by routeData.level. With level 1,
                    // beacon 3012 reads row 2, column 11.
                    Point point = routeData.pointGroups[curLevel - routeData.level][beaconNum%1000-1];
                    curList[iterCnt][0] = point.x;
                    curList[iterCnt][1] = point.y;
                    // This scales the measured distance into map units. A distance of 4 with density
                    // 2 gives 2/2*10 = 10.
                    distanceList[iterCnt] = (Math.sqrt(curObj.distance) / density) * 10;
    
                    iterCnt++;
                }   // if iterCnt < beaconCnt
            }
            
            // The second fit may use up to six beacons, but only those in firstArea or an adjacent
            // area.
            int availableBeaconCnt = allBeaconWithArea.size() > 6 ? 6 : allBeaconWithArea.size();
            ArrayList<BeaconInfo> calcCurList = new ArrayList<BeaconInfo>();

            for(int i = 0; i < allBeaconWithArea.size(); i++) {
                BeaconInfo curObj = allBeaconWithArea.get(i);
    
                int beaconNum = curObj.beaconNum;
                
                // Once the second list is full, the remaining beacons are only marked with the
                // beacon mapping.
                if(calcCurList.size() >= availableBeaconCnt) {
                    pointView.putBeaconMapping(beaconNum%1000-1, curObj.area);
                    continue;
                }
                boolean isNearBeacon = false;
                boolean isSameArea = false;
                // A beacon in firstArea counts as both near and same-area, so the adjacency search
                // is skipped.
                if(beaconNumToAreaMap.containsKey(beaconNum) && beaconNumToAreaMap.get(beaconNum) == firstArea) {
                    isNearBeacon = true;
                    isSameArea = true;
                } else {
                    for(int a = 0; a < routeData.adjacency[firstArea].length; a++) {
                        if(beaconNumToAreaMap.get(beaconNum) == routeData.adjacency[firstArea][a]) {
                            isNearBeacon = true;
                            break;
                        }
                    }   // for
                }
                
                if(beaconNum > 10000) beaconNum = beaconNum - 10000;
                if(isNearBeacon) {
                    pointView.putWifiMapping(beaconNum%1000-1, curObj.area);

                    // Only the list's first entry can set the nearest beacon index, and only when
                    // it lies in firstArea.
                    if(isSameArea && i == 0) {
                        pointView.setNearestBeaconNum(beaconNum%1000-1);
                    }
                    calcCurList.add(curObj);
                } else {
                    pointView.putBeaconMapping(beaconNum%1000-1, curObj.area);
                }
            }
            
            // With a single usable beacon, one extra entry is added from the same group. It takes
            // the group member's number and level with the original beacon's distance. Level 0
            // falls back to the original beacon's level. Only the first differing member is used.
            if(calcCurList.size() == 1) {
                // The partner is looked up through the area of the single beacon, which indexes
                // routeData.groupIds.
                BeaconInfo curOneBeacon = calcCurList.get(0);
                int beaconNum = curOneBeacon.beaconNum;
                try {
                    int tamId = beaconNumToAreaMap.get(beaconNum);
                    for(int a = 0; a < routeData.groupIds[tamId].length; a++) {
                        if(curOneBeacon.beaconNum != routeData.groupIds[tamId][a]) {
                            pointView.putGpsMapping(routeData.groupIds[tamId][a]%1000-1, curOneBeacon.area);
                            BeaconInfo bn = new BeaconInfo(curOneBeacon.address, curOneBeacon.rawId, 
                                    routeData.groupIds[tamId][a], curOneBeacon.posX, curOneBeacon.posY, curOneBeacon.distance, System.currentTimeMillis(), 2
                            );
                            int tamBeaconLevel = routeData.groupIds[tamId][a] / 1000;
                            if(tamBeaconLevel > 10) tamBeaconLevel = tamBeaconLevel - 10;
                            if(tamBeaconLevel == 0) tamBeaconLevel = curOneBeacon.area;
                            bn.setArea(tamBeaconLevel);
                            
                            calcCurList.add(bn);
                            break;
                            
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
            } else if(calcCurList.size() == 2) {
                BeaconInfo curOneBeacon = calcCurList.get(0);
                
                // The areas are compared with equals on the boxed values. When both beacons share
                // an area, no partner is added and the list stays at two.
                if(!beaconNumToAreaMap.get(curOneBeacon.beaconNum).equals(beaconNumToAreaMap.get(calcCurList.get(1).beaconNum))) {
                    int beaconNum = curOneBeacon.beaconNum;
                    
                    try {
                        int tamId = beaconNumToAreaMap.get(beaconNum);
                        for(int a = 0; a < routeData.groupIds[tamId].length; a++) {
                            if(curOneBeacon.beaconNum != routeData.groupIds[tamId][a]) {
                                pointView.putGpsMapping(routeData.groupIds[tamId][a]%1000-1, curOneBeacon.area);
                                BeaconInfo bn = new BeaconInfo(curOneBeacon.address, curOneBeacon.rawId, 
                                        routeData.groupIds[tamId][a], curOneBeacon.posX, curOneBeacon.posY, curOneBeacon.distance, System.currentTimeMillis(), 2
                                );
                                int tamBeaconLevel = routeData.groupIds[tamId][a] / 1000;
                                if(tamBeaconLevel > 10) tamBeaconLevel = tamBeaconLevel - 10;
                                if(tamBeaconLevel == 0) tamBeaconLevel = curOneBeacon.area;
                                bn.setArea(tamBeaconLevel);

                                calcCurList.add(bn);
                                break;
                                
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            
            // The second fit's coordinates use each entry's stored area as its floor, including
            // the level set on an added group partner.
            double[][] calcPointList = new double[calcCurList.size()][2];
            double[] calcDistanceList = new double[calcCurList.size()];
            for(int a = 0; a < calcCurList.size(); a++) {
                BeaconInfo curObj = calcCurList.get(a);
                int beaconNum = curObj.beaconNum;

                int beaconLevel = curObj.area;
                Point point = routeData.pointGroups[beaconLevel - routeData.level][beaconNum%1000-1];
                
                calcPointList[a] = new double[]{ ( point.x ), ( point.y) };
                // The same distance scaling is used as for the first fit, so the two solutions are
                // in comparable map units.
                calcDistanceList[a] = (Math.sqrt(curObj.distance) / density) * 10;
            }   
            
            // setBeaconPosition
            try {
                // The first fit uses the first beacons in list order, whatever their area, and the
                // Levenberg-Marquardt optimiser finds the point that best matches all distances.
                TrilaterationFunction curSolverInput1 = new TrilaterationFunction(curList, distanceList);
                NonLinearLeastSquaresSolver curCurveFitter1 = new NonLinearLeastSquaresSolver(curSolverInput1, new LevenbergMarquardtOptimizer());
                Optimum curLsl1 = curCurveFitter1.solve();
                double[] solution1 = curLsl1.getPoint().toArray();
                
                // The second fit uses only beacons in firstArea or an adjacent area, plus any
                // group partner.
                TrilaterationFunction curSolverInput2 = new TrilaterationFunction(calcPointList, calcDistanceList);
                NonLinearLeastSquaresSolver curCurveFitter2 = new NonLinearLeastSquaresSolver(curSolverInput2, new LevenbergMarquardtOptimizer());
                Optimum curLsl2 = curCurveFitter2.solve();
                double[] solution2 = curLsl2.getPoint().toArray();
                
                // The reported estimate is the midpoint of the two fitted points.
                double[] halfSolution = {(solution1[0]+solution2[0])/2, (solution1[1]+solution2[1])/2}; 
                
                // 가장 가까운 비콘 기준으로 위치 투영
                {
                    BeaconInfo nearestBeacon = allBeaconWithArea.get(0);
                    int curFloor = nearestBeacon.area;
                    int beaconNum = nearestBeacon.beaconNum;
                    Point beaconPoint = routeData.pointGroups[curFloor - routeData.level][beaconNum%1000-1];
                    // Deltas are truncated to int, so every step of the projection below uses
                    // integer arithmetic.
                    int deltaX = (int)(halfSolution[0] - beaconPoint.x);
                    int deltaY = (int)(halfSolution[1] - beaconPoint.y);
                    // The radius multiplies the raw distance by density twice. For example,
                    // distance 2.5 with density 2 gives radius 10.
                    int radius = (int)(nearestBeacon.distance * density * density);
                    int radiusSquare = radius * radius;
                    int deltaSquare = Math.max(1, deltaY * deltaY + deltaX * deltaX);
                    // The offset is scaled by radius squared over delta squared, with integer
                    // division. For example, take a beacon at (100,100), delta (30,40) and radius
                    // 10. Then pointX = 100+100*30/2500 = 101 and pointY = 101, and the estimate
                    // moves to (101,101). With delta (3,4), the point is (112,116) and the
                    // estimate is kept.
                    int pointX = beaconPoint.x + radiusSquare * deltaX / deltaSquare;
                    int pointY = beaconPoint.y + radiusSquare * deltaY / deltaSquare;
                    // An offset on either side of the beacon can trigger the replacement. A fit
                    // exactly on the beacon counts deltaSquare as 1 and stays.
                    if( Math.abs(deltaX) > Math.abs(pointX - beaconPoint.x) || Math.abs(deltaY) > Math.abs(pointY - beaconPoint.y) ) {
                        halfSolution[0] = pointX;
                        halfSolution[1] = pointY;
                    }
                }

                // The two separate fits and their average are converted from map coordinates to
                // view coordinates for display.
                PointF solution1InView = pointView.toViewPoint((int)solution1[0], (int)solution1[1], pointView);
                PointF solution2InView = pointView.toViewPoint((int)solution2[0], (int)solution2[1], pointView);
                PointF halfPos = pointView.toViewPoint((int)halfSolution[0], (int)halfSolution[1], pointView);
                // Each fit gets its own marker: the first fit on the gps marker and the second on
                // the wifi marker.
                pointView.setGpsPosition((int)solution1InView.x, (int)solution1InView.y);
                pointView.setWifiPosition((int)solution2InView.x, (int)solution2InView.y);

                BeaconInfo nearestBeacon = allBeaconWithArea.get(0);
                int curFloor = nearestBeacon.area;
                Point beaconPoint = routeData.pointGroups[curFloor - routeData.level][nearestBeacon.beaconNum%1000-1];
                // The near-beacon marker uses raw map coordinates and the unscaled distance of the
                // list's first beacon.
                pointView.setNearBeaconPosition(beaconPoint.x, beaconPoint.y, nearestBeacon.distance);
                
                pointView.setNearWifiPosition(0, 0, 0);

                // The first accepted estimate is placed directly and stored in currentPoint. Later
                // calls move from that stored point.
                if(!initialized && curList.length >= 2 && calcPointList.length >= 2) {
                    initialized = true;
                    currentPoint = new Point((int)halfPos.x, (int)halfPos.y);
                    pointView.setBeaconPosition(currentPoint.x, currentPoint.y);
                } else if(initialized) {
                    // 한 번에 최대 calMoveR 만큼만 이동
                    float calMoveR = 2;
                    
                    // Each axis moves at most 2 units per call. For example, x = 50 toward 55.7
                    // gives 52, then 54, then 54 + (int)1.7 = 55.
                    if(Math.abs(currentPoint.x - halfPos.x) > calMoveR) {
                        if(currentPoint.x - halfPos.x > 0) currentPoint.x = currentPoint.x - (int) calMoveR;
                        else    currentPoint.x = currentPoint.x + (int) calMoveR;
                    } else {
                        // A remaining gap below 2 is closed by its truncated size, so a fraction
                        // under 1 leaves the coordinate unchanged.
                        if(currentPoint.x - halfPos.x > 0) currentPoint.x = currentPoint.x - (int) Math.abs(currentPoint.x - halfPos.x);
                        else    currentPoint.x = currentPoint.x + (int) Math.abs(currentPoint.x - halfPos.x);
                    }
                    
                    if(Math.abs(currentPoint.y - halfPos.y) > calMoveR) {
                        if(currentPoint.y - halfPos.y > 0) currentPoint.y = currentPoint.y - (int) calMoveR;
                        else    currentPoint.y = currentPoint.y + (int) calMoveR;
                    } else {
                        if(currentPoint.y - halfPos.y > 0) currentPoint.y = currentPoint.y - (int) Math.abs(currentPoint.y - halfPos.y);
                        else    currentPoint.y = currentPoint.y + (int) Math.abs(currentPoint.y - halfPos.y);
                    }
                    // currentPoint is both the value shown and the starting point for the next
                    // call's step limit.
                    pointView.setBeaconPosition(currentPoint.x, currentPoint.y);
                } else {
                    // When no point is stored yet, the midpoint is shown directly without being
                    // saved to currentPoint.
                    pointView.setBeaconPosition((int)halfPos.x, (int)halfPos.y);
                }
                
                
            } catch (Exception e) {
                e.printStackTrace();
            }

            // View.post runs the invalidate on the UI thread, so the view redraws from there after
            // the updates above.
            pointView.post(new Runnable(){
                @Override
                public void run() {
                    pointView.invalidate();
                }
            });
    
        }
    } // calcPosition
   
}
