/*
 * Draws a transparent overlay that places a location marker and a navigation route over a map
 * image, whose pixel size is held in imageWidth and imageHeight. Callers set state through the
 * public fields and setters: the marker position, the route index list, the point table and the
 * mirror flag. onDraw reads that state on the next draw, and the setters shown do not request a
 * redraw. Route points are stored in image pixels, converted to view pixels by toViewPoint, and
 * mirrored by reversePoint when reverse is set. The first onDraw caches the screen density and, if
 * rotateBitmaps is set, turns the start and end icons once, so those bitmaps must be assigned
 * before the first draw in that case.
 */
package com.renbevan.futuretech.userservice.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import app.nav.RouteUtils;

import com.renbevan.futuretech.userservice.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PointView extends View {

    /**
     * Static, so every PointView shares one value and each constructor overwrites it with its own
     * context; onDraw uses it for display metrics, drawables and colors.
     */
    public static Context appContext;

    public Paint paint = new Paint();
    /**
     * Starts at -500 so that, before any position is set, the marker square lies off the top-left
     * of the view; in reverse mode reversePoint maps -500 past the right and bottom edges instead.
     */
    public float beaconX = -500;
    public float beaconY = -500;
    public float gpsX = 0;
    public float gpsY = 0;
    public float wifiX = 0;
    public float wifiY = 0;
    public float nearBeaconX = 0;
    public float nearBeaconY = 0;
    /**
     * Holds ten times the distance given to setNearBeaconPosition; onDraw only writes it to the
     * route log.
     */
    public float nearBeaconDistance;
    public float nearWifiX = 0;
    public float nearWifiY = 0;
    /**
     * Holds ten times the distance given to setNearWifiPosition; like the beacon value, it is only
     * logged.
     */
    public float nearWifiDistance;
    public float combineX1 = 0;
    public float combineY1 = 0;
    public float combineX2 = 0;
    public float combineY2 = 0;

    /**
     * Zero means not yet read; the first onDraw replaces it with the display density, and every
     * marker, icon, stroke and chevron size is multiplied by it.
     */
    public float density = 0;
    /**
     * Pixel size of the map image that route points are expressed in; toViewPoint, scalePoint and
     * reversePoint divide by these values, so they must be set before anything is drawn.
     */
    public int imageWidth;
    public int imageHeight;

    /**
     * When true, the marker and every route point are passed through reversePoint before drawing.
     */
    public boolean reverse = false;
    public boolean showLabels = false;
    public boolean showRoute = false;
    /**
     * Drawn as the location marker; onDraw casts this drawable to BitmapDrawable on every draw, so
     * it must name a bitmap resource.
     */
    public int markerIconRes = R.mipmap.my_location_blue;

    public Point[][] pointGrid = null;

    /**
     * Route point table in image pixels; entries of naviPath are indexes into this array.
     */
    public Point[] points = null;

    /**
     * Ordered indexes into points; onDraw draws one segment for each consecutive pair and locks on
     * this list while doing so.
     */
    public ArrayList<Integer> naviPath;
    /**
     * Read only on the first draw, when both icons are turned by 90 degrees.
     */
    public boolean rotateBitmaps = false;
    public Bitmap startBitmap = null;
    public Bitmap endBitmap = null;

    public int nearestBeaconNum = -1;

    /**
     * Filled by putBeaconMapping and emptied by clearMaps; a repeated beacon id replaces its
     * earlier mapping.
     */
    public Map<Integer, Integer> beaconIdMap = new HashMap<Integer, Integer>();

    public Map<Integer, Integer> wifiIdMap = new HashMap<Integer, Integer>();
    public Map<Integer, Integer> gpsIdMap = new HashMap<Integer, Integer>();


    /**
     * The transparent background lets whatever lies beneath this view show around the marker and
     * route.
     */
    public PointView(Context context, AttributeSet attr) {
        super(context, attr);

        appContext = context;
        this.setBackgroundColor(Color.TRANSPARENT);
    }


    /**
     * Scales an image-pixel coordinate to the given view's size by multiplying by the view
     * dimension first and then dividing by the image dimension in float. For a 2000x1000 image
     * shown in a 1000x500 view, (400, 300) becomes (200.0, 150.0).
     */
    public PointF toViewPoint(int x, int y, View view) {
        PointF p = new PointF();

        p.set(0 + (float) (view.getWidth() * x) / imageWidth, 0 + (float) (view.getHeight() * y) / imageHeight);

        return p;
    }

    /**
     * Empties all three id maps, which are filled through the put methods below.
     */
    public void clearMaps(){
        beaconIdMap.clear();
        wifiIdMap.clear();
        gpsIdMap.clear();
    }

    /**
     * Maps a view coordinate back to image pixels, the inverse of toViewPoint, using integer
     * arithmetic so the result truncates. With a 1000x500 view and a 2000x1000 image, (201, 151)
     * gives (402, 302). The view must have a nonzero laid-out size.
     */
    public Point scalePoint(Point src, View view) {
        Point p = new Point();
        p.x = (src.x + 0) * imageWidth / view.getWidth();
        p.y = (src.y + 0) * imageHeight / view.getHeight();

        return p;
    }

    /**
     * Mirrors a view point through the view's width and height, then shifts it down by half of 70
     * image pixels converted to view pixels. With a 1000x2000 view and imageHeight 1000, the shift
     * is 2000*70/1000/2 = 70, so (100, 500) becomes (900, 1570).
     */
    public PointF reversePoint(PointF point){
        PointF reversePoint = new PointF();
        // view 기준으로 x, y 좌표를 반전
        reversePoint.x = getWidth() - point.x;
        reversePoint.y = (getHeight() - point.y) + (float) (getHeight() * 70) / imageHeight / 2;

        return reversePoint;
    }

    public void putBeaconMapping(int beaconId, int mappingId) {
        beaconIdMap.put(beaconId, mappingId);
    }

    public void putGpsMapping(int gpsId, int mappingId) {
        gpsIdMap.put(gpsId, mappingId);
    }

    public void putWifiMapping(int wifiId, int mappingId) {
        wifiIdMap.put(wifiId, mappingId);
    }

    /**
     * Midpoint of the wifi and GPS positions; for wifi (10, 20) and GPS (30, 40) it returns (20,
     * 30).
     */
    public PointF getCalcedCombineXY(){
        PointF pointF = new PointF();
        pointF.x = (wifiX + gpsX)/2;
        pointF.y = (wifiY + gpsY)/2;
        return  pointF;
    }

    public void setBeaconPosition(int x, int y) {
        beaconX = x;
        beaconY = y;
    }

    public void setWifiPosition(int x, int y) {
        wifiX = x;
        wifiY = y;
    }

    /**
     * The stored distance is scaled by ten, so 1.5 becomes 15.
     */
    public void setNearBeaconPosition(float x, float y, float distance) {
        nearBeaconX = x;
        nearBeaconY = y;
        nearBeaconDistance = distance * 10;
    }

    public void setNearWifiPosition(float x, float y, float distance) {
        nearWifiX = x;
        nearWifiY = y;
        nearWifiDistance = distance * 10;
    }

    public void setGpsPosition(int x, int y) {
        gpsX = x;
        gpsY = y;
    }

    /**
     * Draws the location marker first and then, if a route is set, its segments, direction
     * chevrons and start and end icons, so route lines are painted over the marker. The single
     * paint object keeps its color and stroke width between steps and between draws.
     */
    public void onDraw(Canvas canvas) {

        long startTime = System.currentTimeMillis();

        // Density doubles as a first-draw flag: this block, including the icon rotation, runs only
        // while density is still zero.
        if (density == 0) {
            Display display = ((WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

            final DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            density = dm.density;

            // Rotation replaces the icon references with turned copies, so it must happen once;
            // startBitmap and endBitmap have to be set already when rotateBitmaps is true.
            if( rotateBitmaps) {
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                startBitmap = Bitmap.createBitmap(startBitmap, 0, 0, startBitmap.getWidth(), startBitmap.getHeight(), matrix, true);
                endBitmap = Bitmap.createBitmap(endBitmap, 0, 0, endBitmap.getWidth(), endBitmap.getHeight(), matrix, true);
            }
        }

        // Starting paint state for the marker; each route segment later sets its own 1*density
        // stroke.
        paint.setStrokeWidth(4 * density);
        paint.setAlpha(250);

        Bitmap myLocationBitmap = ((BitmapDrawable) appContext.getResources().getDrawable( markerIconRes , null)).getBitmap();
        // The marker is a 36*density square centred on the position, for example 72 pixels wide at
        // density 2, taken around the mirrored point in reverse mode.
        if(reverse){
            PointF reversePoint = reversePoint(new PointF(beaconX, beaconY));
            canvas.drawBitmap(myLocationBitmap, null, new Rect((int)(reversePoint.x-18*density), (int)(reversePoint.y-18*density), (int)(reversePoint.x+18*density), (int)(reversePoint.y+18*density)), paint);
        }else{
            canvas.drawBitmap(myLocationBitmap, null, new Rect((int) (beaconX - 18 * density), (int) (beaconY - 18 * density), (int) (beaconX + 18 * density), (int) (beaconY + 18 * density)), paint);
        }

        RouteUtils.logRouteStep("PointView", "onDraw", "mDistance_NearBeaconPosition: " + nearBeaconDistance);
        RouteUtils.logRouteStep("PointView", "onDraw", "mDistance_NearWifiPosition: " + nearWifiDistance);

        // Checked before locking, because synchronizing on a null reference would throw.
        if (naviPath != null) {
            try {
                // Holding the list's monitor keeps writers that also synchronize on this list from
                // changing it during the loop.
                synchronized (naviPath) {
                    RouteUtils.logRouteStep("PointView", "onDraw", "mPathList: " + naviPath);

                    if (naviPath != null && naviPath.size() > 0) {
                        Rect startPointRect = null;
                        Rect endPointRect = null;
                        // View-space position of the previous route point, assigned at the end of
                        // every pass, so it is non-null whenever i is above zero.
                        PointF beforePath = null;

                        paint.setAlpha(255);
                        if (naviPath != null) {

                            for (int i = 0; i < naviPath.size(); i++) {
                                // An index outside points throws. The catch below then prints it,
                                // and the remaining segments and both icons are not drawn for this
                                // frame.
                                Point pathPoint = points[naviPath.get(i)];

                                // Kept unmirrored so that beforePath stays in plain view space;
                                // reversePoint is applied separately at each use.
                                PointF drawPathPoint = toViewPoint(pathPoint.x, pathPoint.y, this);

                                // The first point only records the start icon rectangle:
                                // 16*density wide and 22*density tall, with its bottom edge
                                // 2*density below the point so the icon stands above it.
                                if (i == 0) {
                                    if (reverse) {
                                        PointF reversePoint = reversePoint(drawPathPoint);
                                        startPointRect = new Rect((int) (reversePoint.x - 8 * density), (int) (reversePoint.y - 20 * density), (int) (reversePoint.x + 8 * density), (int) (reversePoint.y + 2 * density));
                                    } else {
                                        startPointRect = new Rect((int) (drawPathPoint.x - 8 * density), (int) (drawPathPoint.y - 20 * density), (int) (drawPathPoint.x + 8 * density), (int) (drawPathPoint.y + 2 * density));
                                    }
                                } else {

                                    // A segment is treated as horizontal only when its x span
                                    // strictly exceeds its y span. Ties, including a repeated
                                    // point where both spans are zero, take the vertical branch.
                                    int diffX = Math.abs((int) (beforePath.x - drawPathPoint.x));
                                    int diffY = Math.abs((int) (beforePath.y - drawPathPoint.y));
                                    RouteUtils.logRouteStep("PointView", "onDraw", "diffX: " + diffX + " diffY: " + diffY);

                                    // Length of each chevron arm along both axes, which gives
                                    // 45-degree arms; at density 2 this is 8 pixels.
                                    int diff = (int) (4 * density);

                                    // 직선 구간이면 중간에 진행 방향 화살표를 그림
                                    if (diffX > diffY) {

                                        RouteUtils.logRouteStep("PointView", "onDraw", "beforePath.x: " + beforePath.x + " drawPathPoint.x: " + drawPathPoint.x);

                                        // Moving left in image space. Unmirrored, the chevron arms
                                        // reach right of the midpoint so the tip faces left;
                                        // mirrored, the segment runs rightward on screen, so the
                                        // arms reach left.
                                        if (beforePath.x > drawPathPoint.x) {
                                            paint.setColor(appContext.getResources().getColor(R.color.colorNaviLine));
                                            paint.setStrokeWidth(1 * density);
                                            if (reverse) {
                                                PointF reverseBeforePath = reversePoint(beforePath);
                                                PointF reverseDrawPath = reversePoint(drawPathPoint);
                                                canvas.drawLine(reverseBeforePath.x, reverseBeforePath.y, reverseDrawPath.x, reverseDrawPath.y, paint);
                                                // Chevrons appear only on exactly level segments
                                                // that are not the last. The arrow color stays on
                                                // the paint until the next segment sets the line
                                                // color again.
                                                if (naviPath != null && i != naviPath.size() - 1 && beforePath.y == drawPathPoint.y) {
                                                    paint.setColor(appContext.getResources().getColor(R.color.colorNaviArrow));
                                                    paint.setStrokeWidth(1 * density);
                                                    // The midpoint uses the mirrored ends, and the int
                                                    // cast applies to the sum before the integer
                                                    // halving.
                                                    Point center = new Point((int) (reverseBeforePath.x + reverseDrawPath.x) / 2, (int) (reverseBeforePath.y + reverseDrawPath.y) / 2);
                                                    canvas.drawLine(center.x, center.y, center.x - diff, center.y + diff, paint);
                                                    canvas.drawLine(center.x, center.y, center.x - diff, center.y - diff, paint);
                                                }
                                            } else {
                                                canvas.drawLine(beforePath.x, beforePath.y, drawPathPoint.x, drawPathPoint.y, paint);
                                                if (naviPath != null && i != naviPath.size() - 1 && beforePath.y == drawPathPoint.y) {
                                                    paint.setColor(appContext.getResources().getColor(R.color.colorNaviArrow));
                                                    paint.setStrokeWidth(1 * density);
                                                    Point center = new Point((int) (beforePath.x + drawPathPoint.x) / 2, (int) (beforePath.y + drawPathPoint.y) / 2);
                                                    canvas.drawLine(center.x, center.y, center.x + diff, center.y + diff, paint);
                                                    canvas.drawLine(center.x, center.y, center.x + diff, center.y - diff, paint);
                                                }
                                            }
                                        } else {
                                            // Moving right, so each chevron faces the opposite way
                                            // from the branch above in both modes.
                                            paint.setColor(appContext.getResources().getColor(R.color.colorNaviLine));
                                            paint.setStrokeWidth(1 * density);
                                            if (reverse) {
                                                PointF reverseBeforePath = reversePoint(beforePath);
                                                PointF reverseDrawPath = reversePoint(drawPathPoint);
                                                canvas.drawLine(reverseBeforePath.x, reverseBeforePath.y, reverseDrawPath.x, reverseDrawPath.y, paint);
                                                if (naviPath != null && i != naviPath.size() - 1 && beforePath.y == drawPathPoint.y) {
                                                    paint.setColor(appContext.getResources().getColor(R.color.colorNaviArrow));
                                                    paint.setStrokeWidth(1 * density);
                                                    Point center = new Point((int) (reverseBeforePath.x + reverseDrawPath.x) / 2, (int) (reverseBeforePath.y + reverseDrawPath.y) / 2);
                                                    canvas.drawLine(center.x, center.y, center.x + diff, center.y + diff, paint);
                                                    canvas.drawLine(center.x, center.y, center.x + diff, center.y - diff, paint);
                                                }
                                            } else {
                                                canvas.drawLine(beforePath.x, beforePath.y, drawPathPoint.x, drawPathPoint.y, paint);
                                                if (naviPath != null && i != naviPath.size() - 1 && beforePath.y == drawPathPoint.y) {
                                                    paint.setColor(appContext.getResources().getColor(R.color.colorNaviArrow));
                                                    paint.setStrokeWidth(1 * density);
                                                    Point center = new Point((int) (beforePath.x + drawPathPoint.x) / 2, (int) (beforePath.y + drawPathPoint.y) / 2);
                                                    canvas.drawLine(center.x, center.y, center.x - diff, center.y + diff, paint);
                                                    canvas.drawLine(center.x, center.y, center.x - diff, center.y - diff, paint);
                                                }
                                            }
                                        }
                                    } else {
                                        RouteUtils.logRouteStep("PointView", "onDraw", "beforePath.y: " + beforePath.y + " drawPathPoint.y: " + drawPathPoint.y);

                                        // Moving up the image. Unmirrored, the arms hang below the
                                        // midpoint so the tip faces up; mirrored, the tip faces
                                        // down.
                                        if (beforePath.y > drawPathPoint.y) {
                                            paint.setColor(appContext.getResources().getColor(R.color.colorNaviLine));
                                            paint.setStrokeWidth(1 * density);
                                            if (reverse) {
                                                PointF reverseBeforePath = reversePoint(beforePath);
                                                PointF reverseDrawPath = reversePoint(drawPathPoint);
                                                canvas.drawLine(reverseBeforePath.x, reverseBeforePath.y, reverseDrawPath.x, reverseDrawPath.y, paint);
                                                if (naviPath != null && i != naviPath.size() - 1 && beforePath.x == drawPathPoint.x) {
                                                    paint.setColor(appContext.getResources().getColor(R.color.colorNaviArrow));
                                                    paint.setStrokeWidth(1 * density);
                                                    Point center = new Point((int) (reverseBeforePath.x + reverseDrawPath.x) / 2, (int) (reverseBeforePath.y + reverseDrawPath.y) / 2);
                                                    canvas.drawLine(center.x, center.y, center.x + diff, center.y - diff, paint);
                                                    canvas.drawLine(center.x, center.y, center.x - diff, center.y - diff, paint);
                                                }
                                            } else {
                                                canvas.drawLine(beforePath.x, beforePath.y, drawPathPoint.x, drawPathPoint.y, paint);
                                                if (naviPath != null && i != naviPath.size() - 1 && beforePath.x == drawPathPoint.x) {
                                                    paint.setColor(appContext.getResources().getColor(R.color.colorNaviArrow));
                                                    paint.setStrokeWidth(1 * density);
                                                    Point center = new Point((int) (beforePath.x + drawPathPoint.x) / 2, (int) (beforePath.y + drawPathPoint.y) / 2);
                                                    canvas.drawLine(center.x, center.y, center.x + diff, center.y + diff, paint);
                                                    canvas.drawLine(center.x, center.y, center.x - diff, center.y + diff, paint);
                                                }
                                            }
                                        } else {
                                            // Covers downward moves and zero-length segments, so a
                                            // repeated point that is not last gets a downward
                                            // chevron when unmirrored.
                                            paint.setColor(appContext.getResources().getColor(R.color.colorNaviLine));
                                            paint.setStrokeWidth(1 * density);
                                            if (reverse) {
                                                PointF reverseBeforePath = reversePoint(beforePath);
                                                PointF reverseDrawPath = reversePoint(drawPathPoint);
                                                canvas.drawLine(reverseBeforePath.x, reverseBeforePath.y, reverseDrawPath.x, reverseDrawPath.y, paint);
                                                if (naviPath != null && i != naviPath.size() - 1 && beforePath.x == drawPathPoint.x) {
                                                    paint.setColor(appContext.getResources().getColor(R.color.colorNaviArrow));
                                                    paint.setStrokeWidth(1 * density);
                                                    Point center = new Point((int) (reverseBeforePath.x + reverseDrawPath.x) / 2, (int) (reverseBeforePath.y + reverseDrawPath.y) / 2);
                                                    canvas.drawLine(center.x, center.y, center.x + diff, center.y + diff, paint);
                                                    canvas.drawLine(center.x, center.y, center.x - diff, center.y + diff, paint);
                                                }
                                            } else {
                                                canvas.drawLine(beforePath.x, beforePath.y, drawPathPoint.x, drawPathPoint.y, paint);
                                                if (naviPath != null && i != naviPath.size() - 1 && beforePath.x == drawPathPoint.x) {
                                                    paint.setColor(appContext.getResources().getColor(R.color.colorNaviArrow));
                                                    paint.setStrokeWidth(1 * density);
                                                    Point center = new Point((int) (beforePath.x + drawPathPoint.x) / 2, (int) (beforePath.y + drawPathPoint.y) / 2);
                                                    canvas.drawLine(center.x, center.y, center.x + diff, center.y - diff, paint);
                                                    canvas.drawLine(center.x, center.y, center.x - diff, center.y - diff, paint);
                                                }
                                            }
                                        }
                                    }

                                    // The end icon rectangle is set only in the i above zero
                                    // branch, so a one-point route shows just the start icon.
                                    if (naviPath != null && i == naviPath.size() - 1) {
                                        if (reverse) {
                                            PointF reversePoint = reversePoint(drawPathPoint);
                                            endPointRect = new Rect((int) (reversePoint.x - 8 * density), (int) (reversePoint.y - 20 * density), (int) (reversePoint.x + 8 * density), (int) (reversePoint.y + 2 * density));
                                        } else {
                                            endPointRect = new Rect((int) (drawPathPoint.x - 8 * density), (int) (drawPathPoint.y - 20 * density), (int) (drawPathPoint.x + 8 * density), (int) (drawPathPoint.y + 2 * density));
                                        }
                                    }
                                }


                                // Saved unmirrored for the next segment's direction test.
                                beforePath = drawPathPoint;
                            }
                        }

                        // drawBitmap scales each icon into its rectangle; the white color stays on
                        // the shared paint until a later segment or draw changes it.
                        paint.setColor(Color.WHITE);
                        if (startBitmap != null && startPointRect != null) {
                            canvas.drawBitmap(startBitmap, null, startPointRect, paint);
                        }

                        if (endBitmap != null && endPointRect != null) {
                            canvas.drawBitmap(endBitmap, null, endPointRect, paint);
                        }

                    }
                }
            } catch (Exception e) {
                // Any exception during route drawing is only printed, and the marker drawn earlier
                // stays on screen.
                e.printStackTrace();
            }
        }
        // Wall-clock time of the whole draw, in milliseconds, goes to the route log.
        long endTime = System.currentTimeMillis();
        RouteUtils.logRouteStep("PointView", "onDraw", "curSystemTime: " + startTime + "endTime: " + endTime);
        RouteUtils.logRouteStep("PointView", "onDraw", "drawingTime: " + (endTime - startTime));

    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show up on the
     * following draw; no redraw is requested here.
     */
    public void setNaviPath(ArrayList<Integer> pathList) {
        this.naviPath = pathList;
    }

    public void setNearestBeaconNum(int beaconNum) {
        this.nearestBeaconNum = beaconNum;
    }

    /**
     * Takes effect on the next draw; this method does not invalidate the view.
     */
    public void setReverseValue(boolean isReverse) {
        this.reverse = isReverse;
    }

}
