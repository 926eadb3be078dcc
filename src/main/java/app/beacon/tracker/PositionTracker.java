/*
 * Turns recent beacon readings into a marker position on the floor map and checks whether the
 * target has been reached. calcPosition drops readings older than one second and keeps those on
 * the current floor. It then runs two least-squares trilateration fits, one on the first three
 * beacons and one on up to six beacons filtered by group adjacency, and averages the two results.
 * It pulls that average toward the nearest beacon and moves the shared currentPoint toward it step
 * by step. refreshRoute uses currentPoint to clear the target once the marker is close; subclasses
 * supply areas, beacon map points, nearest-beacon handling and point clearing.
 */
package app.beacon.tracker;

import android.graphics.Point;
import android.graphics.PointF;
import android.widget.Toast;

import app.util.LogUtils;

import app.beacon.BeaconInfo;
import app.beacon.CoordRect;
import app.nav.RouteUtils;

import com.lemmingapex.trilateration.NonLinearLeastSquaresSolver;
import com.lemmingapex.trilateration.TrilaterationFunction;

import org.apache.commons.math3.fitting.leastsquares.LeastSquaresOptimizer.Optimum;
import org.apache.commons.math3.fitting.leastsquares.LevenbergMarquardtOptimizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public abstract class PositionTracker extends BaseMapActivity {

    @Override
    public void refreshRoute() {
        if (arrived) {
            if (currentPoint != null && targetPoint != null) {
                // targetPoint is a map point in image pixels, currentPoint in view pixels.
                PointF target = pointView.toViewPoint(targetPoint.x, targetPoint.y, pointView);
                int dx = (int) Math.abs(currentPoint.x - target.x);
                float distNav = LogUtils.distance(currentPoint.y, (int) target.y, dx);  // 충분히 가까운 지 판단

                // The threshold scales with screen density: at density 2, the value from
                // LogUtils.distance must be below 140.
                if (distNav < 70 * density) {
                    // Posted to pointView, so the reset, the toast and the redraw run on the
                    // view's UI thread.
                    pointView.post(new Runnable() {
                        @Override
                        public void run() {
                            clearPoint();

                            arrived = false;
                            targetPoint = null;
                            Toast.makeText(activity, "층을 이동합니다..", Toast.LENGTH_SHORT).show();
                            pointView.invalidate();
                        }
                    });
                }
            }
        }
    }

    /**
     * Each call ends in one of three ways: it calls updateNavigation when no usable reading
     * exists, it clears and rebuilds the view's beacon maps, or, with exactly one kept beacon, it
     * clears the maps and updates nothing else.
     */
    @Override
    public void calcPosition() {
        int beaconSize = beacons.size();
        if (beaconSize == 0) {
            updateNavigation();
            return;
        }

        int i;
        ArrayList<BeaconInfo> curList = new ArrayList<>();
        HashMap<Integer, Integer> beaconNumToAreaMap = new HashMap<>();
        HashMap<Integer, Integer> currAreaBeaconNumMap = new HashMap<>();
        int currArea = -1;
        CoordRect nearPoint = new CoordRect();

        for (i = 0; i < beacons.size(); i++) {
            BeaconInfo beaconInfo = beacons.get(i);

            // Stale readings are removed in place, and i-- makes the loop look at the element that
            // slid into index i instead of skipping it. Example: if index 0 is stale, i becomes -1
            // and then 0, so the first fresh reading still reaches the i == 0 check.
            if (System.currentTimeMillis() - beaconInfo.timestamp > 1000) {
                beacons.remove(i--);
                continue;
            }

            if (i == 0) {
                setNearestBeacon(beaconInfo.beaconNum);
            }

            int beaconNum = beaconInfo.beaconNum;

            // get area between beacon and floor
            if (beacons.size() > 0) {
                int area = getArea(beaconNum);

                // Only beacons whose area equals floorFilter enter curList, and each is tagged
                // with that area.
                if (getArea(beaconNum) == floorFilter) {
                    beaconInfo.setArea(area);
                    curList.add(beaconInfo);

                    // beaconNum을 인데스로 그 그룹의 value를 찾아낸다.
                    int groupNum = routeData.codeMap.get(beaconNum);
                    // beaconNumToAreaMap maps each kept beacon number to its group; the later
                    // steps use it to sort beacons into the current group, adjacent groups and the
                    // rest.
                    beaconNumToAreaMap.put(beaconNum, groupNum);

                    // Counts extra readings per group: the first sighting stores 0 and each later
                    // one adds 1. currArea becomes the group of the first kept beacon.
                    if (currAreaBeaconNumMap.containsKey(groupNum)) {
                        currAreaBeaconNumMap.put(groupNum, currAreaBeaconNumMap.get(groupNum) + 1);
                    } else {
                        if (currArea == -1) {
                            currArea = groupNum;
                        }

                        currAreaBeaconNumMap.put(groupNum, 0);
                    }
                }
            } else {
                int area = getArea(beaconNum);

                if (area == floorFilter) {
                    if (estimate == null) {
                        estimate = new CoordRect();
                        float radiusDist = beaconInfo.posX + beaconInfo.posY;
                        nearPoint = RouteUtils.computeBounds(beaconNum % 1000, area, (int) (radiusDist), routeData.pointGroups, -routeData.level);
                    } else {
                        CoordRect previous = nearPoint;
                        float radiusDist = beaconInfo.posX + beaconInfo.posY;
                        CoordRect bounds = RouteUtils.computeBounds(beaconNum % 1000, area, (int) (radiusDist), routeData.pointGroups, -routeData.level);

                        if (previous.left == -1 && previous.top == -1
                                && previous.right == -1 && previous.bottom == -1) {
                            nearPoint = bounds;
                        } else {
                            nearPoint.right = (previous.right + bounds.right) / 2;
                            nearPoint.left = (previous.left + bounds.left) / 2;
                            nearPoint.bottom = (previous.bottom + bounds.bottom) / 2;
                            nearPoint.top = (previous.top + bounds.top) / 2;
                        }
                    }
                }
            }
        }

        if (curList.size() == 0) {
            updateNavigation();
            return;
        }

        pointView.clearMaps();
        int curListSize_find_near = curList.size();
        if (curListSize_find_near > 1) {
            // The first fit uses at most the first three kept beacons: 5 kept gives 3, and 2 kept
            // gives 2.
            if (curList.size() > 3) {
                curListSize_find_near = 3;
            } else {
                curListSize_find_near = curList.size();
            }
            double[][] positions_find_near = new double[curListSize_find_near][2];
            double[] distances_find_near = new double[curListSize_find_near];
            int found_find_near = 0;

            for (i = 0; i < curList.size() && i < curListSize_find_near; i++) {
                BeaconInfo beaconInfo = curList.get(i);
                int beaconNum_for_calInfo = beaconInfo.beaconNum;
                // When the beacon number is missing, it is parsed from rawId after lowercasing it
                // and removing the prefix; if parsing fails, the number stays -1.
                if (beaconNum_for_calInfo == -1) {
                    try {
                        beaconNum_for_calInfo = Integer.parseInt(beaconInfo.rawId.toLowerCase().replace("co03-", ""));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                int area = getArea(beaconNum_for_calInfo);
                boolean isNeighbor = false;
                if (i < curListSize_find_near) {
                    // A beacon whose group is listed in currArea's adjacency row is drawn with the
                    // wifi mapping, and any other with the beacon mapping. The index is the last
                    // three digits minus one, so 1023 maps to 22.
                    for (int j = 0; j < routeData.adjacency[currArea].length; ++j) {
                        if (beaconNumToAreaMap.containsKey(beaconNum_for_calInfo)
                                && beaconNumToAreaMap.get(beaconNum_for_calInfo) == routeData.adjacency[currArea][j]) {
                            isNeighbor = true;
                            break;
                        }
                    }
                    if (isNeighbor) {
                        pointView.putWifiMapping(beaconNum_for_calInfo % 1000 - 1, area);
                    } else {
                        pointView.putBeaconMapping(beaconNum_for_calInfo % 1000 - 1, area);
                    }
                }
                if (i < curListSize_find_near) {
                    Point point = getBeaconPoint(beaconNum_for_calInfo, area);

                    // A beacon with no map point gets no row in the first fit.
                    if (point == null)
                        continue;
                    positions_find_near[found_find_near] = new double[]{point.x, point.y};
                    // Signal distance becomes map units as sqrt(distance) / density * 10: distance
                    // 4 at density 2 gives 2 / 2 * 10 = 10. The second fit uses the same formula.
                    double convert = Math.sqrt((beaconInfo.distance)) / density * 10;
                    distances_find_near[found_find_near++] = convert;
                }

            }
            // Rows skipped for missing points leave empty slots, so both arrays are trimmed to the
            // number actually filled.
            positions_find_near = Arrays.copyOf(positions_find_near, found_find_near);
            distances_find_near = Arrays.copyOf(distances_find_near, found_find_near);
            int sizeSetBNInfo = curList.size();
            // The second fit takes up to six beacons; once curListRefiner is full, the remaining
            // beacons are only drawn with the beacon mapping.
            if (sizeSetBNInfo > 6) {
                sizeSetBNInfo = 6;
            }
            ArrayList<BeaconInfo> curListRefiner = new ArrayList<BeaconInfo>();
            /* calculate beacon information */
            for (i = 0; i < curList.size(); i++) {
                BeaconInfo beaconInfo = curList.get(i);
                int beaconNum = beaconInfo.beaconNum;

                if (curListRefiner.size() >= sizeSetBNInfo) {
                    pointView.putBeaconMapping(beaconNum % 1000 - 1, beaconInfo.area);
                    continue;
                }

                // Beacons in the current group always join. They are drawn with the wifi mapping
                // after a 10000 offset is dropped (10023 gives 22), and the first kept beacon
                // becomes the view's nearest beacon.
                if (beaconNumToAreaMap.containsKey(beaconNum) && beaconNumToAreaMap.get(beaconNum) == currArea) {
                    if (beaconNum > 10000) {
                        pointView.putWifiMapping((beaconNum - 10000) % 1000 - 1, beaconInfo.area);
                    } else {
                        pointView.putWifiMapping(beaconNum % 1000 - 1, beaconInfo.area);
                    }

                    if (i == 0)
                        pointView.setNearestBeaconNum(beaconNum % 1000 - 1);

                    curListRefiner.add(beaconInfo);
                    continue;
                }

                // Beacons from other groups join only if their group is adjacent to currArea;
                // beacons from groups that are not adjacent are drawn with the beacon mapping and
                // left out of the fit.
                if (!beaconNumToAreaMap.containsKey(beaconNum) || beaconNumToAreaMap.get(beaconNum) != currArea) {
                    boolean isNeighbor = false;
                    for (int j = 0; j < routeData.adjacency[currArea].length; ++j) {
                        if (beaconNumToAreaMap.get(beaconNum) == routeData.adjacency[currArea][j]) {
                            isNeighbor = true;
                            break;
                        }
                    }
                    if (beaconNum > 10000) {
                        beaconNum = beaconNum - 10000;
                    }
                    if (!isNeighbor) {
                        pointView.putBeaconMapping(beaconNum % 1000 - 1, beaconInfo.area);
                        continue;
                    } else {
                        pointView.putWifiMapping(beaconNum % 1000 - 1, beaconInfo.area);
                    }
                    curListRefiner.add(beaconInfo);
                    continue;
                }
            }

            // If only one refined beacon remains, or two from different groups, another member of
            // the first one's group is added with the first one's distance, giving the second fit
            // an extra entry.
            if (curListRefiner.size() == 1) {
                BeaconInfo beaconInfo = curListRefiner.get(0);
                try {
                    int groupNum = beaconNumToAreaMap.get(beaconInfo.beaconNum);
                    for (i = 0; i < routeData.groupIds[groupNum].length; i++) {
                        if (beaconInfo.beaconNum != routeData.groupIds[groupNum][i]) {
                            pointView.putGpsMapping(routeData.groupIds[groupNum][i] % 1000 - 1, beaconInfo.area);
                            // The added entry copies the reading's address, rawId, position and
                            // distance but takes the first other number in the group, and getArea
                            // replaces its area argument of 2. Any exception here, such as a
                            // missing group, is printed and leaves the list as it was.
                            BeaconInfo dummy = new BeaconInfo(beaconInfo.address, beaconInfo.rawId, routeData.groupIds[groupNum][i], beaconInfo.posX, beaconInfo.posY, beaconInfo.distance, System.currentTimeMillis(), 2);
                            dummy.setArea(getArea(routeData.groupIds[groupNum][i]));
                            curListRefiner.add(dummy);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (curListRefiner.size() == 2) {

                BeaconInfo curOneBeacon = curListRefiner.get(0);
                BeaconInfo secondBeacon = curListRefiner.get(1);
                // Padding happens only when the two beacons belong to different groups, and the
                // copy is taken from the first beacon's group.
                if (!beaconNumToAreaMap.get(curOneBeacon.beaconNum).equals(beaconNumToAreaMap.get(secondBeacon.beaconNum))) {
                    try {
                        int groupNum = beaconNumToAreaMap.get(curOneBeacon.beaconNum);
                        for (i = 0; i < routeData.groupIds[groupNum].length; i++) {
                            if (curOneBeacon.beaconNum != routeData.groupIds[groupNum][i]) {
                                pointView.putGpsMapping(routeData.groupIds[groupNum][i] % 1000 - 1, curOneBeacon.area);
                                BeaconInfo dummy = new BeaconInfo(curOneBeacon.address, curOneBeacon.rawId, routeData.groupIds[groupNum][i], curOneBeacon.posX, curOneBeacon.posY, curOneBeacon.distance, System.currentTimeMillis(), 2);
                                dummy.setArea(getArea(routeData.groupIds[groupNum][i]));
                                curListRefiner.add(dummy);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // The second fit's rows are built as in the first fit, from every refined entry that
            // has a map point.
            double[][] positions = new double[curListRefiner.size()][2];
            double[] distances = new double[curListRefiner.size()];
            int found = 0;
            for (i = 0; i < curListRefiner.size(); i++) {
                BeaconInfo beaconInfo = curListRefiner.get(i);
                // A beacon with no map point gets no row in the second fit.
                Point point = getBeaconPoint(beaconInfo.beaconNum, beaconInfo.area);
                if (point == null)
                    continue;
                positions[found] = new double[]{point.x, point.y};
                double convert = Math.sqrt((beaconInfo.distance)) / density * 10;
                distances[found++] = convert;
            }
            positions = Arrays.copyOf(positions, found);
            distances = Arrays.copyOf(distances, found);

            try {
                // Both fits use a Levenberg-Marquardt optimizer, and their results are averaged
                // per axis. Any exception from either fit or from the rest of this block is
                // printed and skips the remaining updates for this call.
                NonLinearLeastSquaresSolver solver = new NonLinearLeastSquaresSolver(new TrilaterationFunction(positions_find_near, distances_find_near), new LevenbergMarquardtOptimizer());
                Optimum curvePoint = solver.solve();
                double[] centroid_find_near = curvePoint.getPoint().toArray();
                solver = new NonLinearLeastSquaresSolver(new TrilaterationFunction(positions, distances), new LevenbergMarquardtOptimizer());
                curvePoint = solver.solve();
                double[] centroid_Measurement = curvePoint.getPoint().toArray();

                double[] centroid = new double[2];
                centroid[0] = ((double) centroid_find_near[0] + centroid_Measurement[0]) / 2;
                centroid[1] = ((double) centroid_find_near[1] + centroid_Measurement[1]) / 2;

                //최근접 비콘 좌표로 이동
                BeaconInfo nearestBeacon = curList.get(0);

                Point point = getBeaconPoint(nearestBeacon.beaconNum, nearestBeacon.area);
                float nearestDistance = nearestBeacon.distance;
                int nearPointX = point.x;
                int nearPointY = point.y;
                int xPow = (int) (centroid[0] - point.x);
                int yPow = (int) (centroid[1] - point.y);
                // The scaled point lies mappedRangeSquare / distance from the beacon, in the
                // centroid's direction. Example: beacon at (100,100), centroid (130,140), distance
                // 2, density 2 gives range 8, square 64 and distanceSquare 2500. The point is then
                // (100 + 1920/2500, 100 + 2560/2500) = (100,101), and since 30 > 0 it replaces the
                // centroid.
                int mappedRangeToBeacon = (int) (nearestDistance * density * density);
                int mappedRangeSquare = mappedRangeToBeacon * mappedRangeToBeacon;
                int distanceSquare = Math.max(1, yPow * yPow + xPow * xPow);
                int xNearPoint = nearPointX + mappedRangeSquare * xPow / distanceSquare;
                int yNearPoint = nearPointY + mappedRangeSquare * yPow / distanceSquare;

                // The scaled point replaces the centroid when xPow or yPow, on either side,
                // exceeds its distance from the beacon on that axis. A zero offset counts
                // distanceSquare as 1 and keeps the centroid.
                if (Math.abs(xPow) > Math.abs(xNearPoint - nearPointX) || Math.abs(yPow) > Math.abs(yNearPoint - nearPointY)) {
                    centroid[0] = xNearPoint;
                    centroid[1] = yNearPoint;
                }

                // The three centroids are in map coordinates and pass through toViewPoint before
                // they are drawn; the nearest beacon's point is passed on without conversion.
                PointF pointFArray_find_near = pointView.toViewPoint((int) centroid_find_near[0], (int) centroid_find_near[1], pointView);
                PointF pointFArray_Measurement = pointView.toViewPoint((int) centroid_Measurement[0], (int) centroid_Measurement[1], pointView);
                PointF pointFArray = pointView.toViewPoint((int) centroid[0], (int) centroid[1], pointView);

                // The first fit is shown as the gps position and the second as the wifi position;
                // the near-wifi marker is set to zero.
                pointView.setGpsPosition((int) pointFArray_find_near.x, (int) pointFArray_find_near.y);
                pointView.setWifiPosition((int) pointFArray_Measurement.x, (int) pointFArray_Measurement.y);

                pointView.setNearBeaconPosition(point.x, point.y, nearestDistance);
                pointView.setNearWifiPosition(0, 0, 0);

                final Point curPointTmp;
                // currentPoint is first set only when both fits had at least two rows; until then,
                // the raw estimate is drawn but not stored.
                if (!initialized && positions_find_near.length >= 2 && positions.length >= 2) {
                    initialized = true;
                    curPointTmp = new Point((int) pointFArray.x, (int) pointFArray.y);
                    currentPoint = curPointTmp;
                    pointView.setBeaconPosition(curPointTmp.x, curPointTmp.y);
                } else if (initialized) {
                    // After initialization, each axis moves at most 2 pixels per call toward the
                    // estimate and closes the gap when it is within 2. The int cast truncates, so
                    // a gap of 1.6 moves 1. Example: x = 50 moving toward 57 becomes 52.
                    if (Math.abs(currentPoint.x - pointFArray.x) > 2) {
                        if ((currentPoint.x - pointFArray.x) > 0) {
                            currentPoint.x = currentPoint.x - 2;
                        } else {
                            currentPoint.x = currentPoint.x + 2;
                        }
                    } else {
                        if ((currentPoint.x - pointFArray.x) > 0) {
                            currentPoint.x = currentPoint.x - (int) Math.abs(currentPoint.x - pointFArray.x);
                        } else {
                            currentPoint.x = currentPoint.x + (int) Math.abs(currentPoint.x - pointFArray.x);
                        }
                    }
                    if (Math.abs(currentPoint.y - pointFArray.y) > 2) {
                        if ((currentPoint.y - pointFArray.y) > 0) {
                            currentPoint.y = currentPoint.y - 2;
                        } else {
                            currentPoint.y = currentPoint.y + 2;
                        }
                    } else {
                        if ((currentPoint.y - pointFArray.y) > 0) {
                            currentPoint.y = currentPoint.y - (int) Math.abs(currentPoint.y - pointFArray.y);
                        } else {
                            currentPoint.y = currentPoint.y + (int) Math.abs(currentPoint.y - pointFArray.y);
                        }
                    }
                    pointView.setBeaconPosition(currentPoint.x, currentPoint.y);
                } else {
                    pointView.setBeaconPosition((int) pointFArray.x, (int) pointFArray.y);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The redraw is posted so that it runs on the view's UI thread after the marker
            // updates.
            pointView.post(new Runnable() {

                @Override
                public void run() {
                    pointView.invalidate();
                }
            });
        }
    }

    /**
     * refreshRoute calls this on the UI thread once the marker is within range of the target.
     */
    public abstract void clearPoint();

    /**
     * Receives the number of the first fresh reading in beacons on each pass of calcPosition.
     */
    public abstract void setNearestBeacon(int num);

    /**
     * Returns a beacon number's area; calcPosition compares it with floorFilter and stores it on
     * each kept reading.
     */
    public abstract int getArea(int beaconNum);

    /**
     * Returns a beacon's map point for an area, which calcPosition converts with toViewPoint; a
     * null result leaves that beacon out of the fit.
     */
    public abstract Point getBeaconPoint(int num, int area);
}
