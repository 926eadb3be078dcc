/*
 * Tracks the user on an indoor floor map from Bluetooth LE beacon signals and guides them to a
 * chosen destination. Scan results come through leScanCallback into onDeviceFound, which on a new
 * thread refreshes or adds entries in the shared beacons list and reorders it nearest first. A 25
 * ms timer started in onResume runs calcPosition under the list's lock: it drops entries older
 * than a second and, with two or more beacons on the kept floor, combines two trilateration
 * results to move the marker. When no beacon on that floor remains, it calls updateNavigation,
 * which checks arrival and refreshes the route. Subclasses supply the map in initMap and the route
 * logic; onPause clears the list and stops the timer, and onResume starts a fresh one.
 */
package app.beacon.tracker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import app.beacon.BeaconInfo;
import app.beacon.CoordRect;
import app.floor.map.FloorMapBase;

import app.nav.RouteUtils;
import app.nav.BeaconSignal;

import com.renbevan.futuretech.userservice.R;
import com.renbevan.futuretech.userservice.ui.view.PointView;

import com.lemmingapex.trilateration.NonLinearLeastSquaresSolver;
import com.lemmingapex.trilateration.TrilaterationFunction;

import org.apache.commons.math3.fitting.leastsquares.LeastSquaresOptimizer.Optimum;
import org.apache.commons.math3.fitting.leastsquares.LevenbergMarquardtOptimizer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

abstract public class BaseMapActivity extends Activity {
    /**
     * Becomes true the first time calcPosition places the marker from two fits that each had at
     * least two beacons; after that the marker steps toward new estimates instead of jumping.
     */
    public boolean initialized = false;
    /**
     * Marker position in view pixels, null until the first placement. While null,
     * StartClickListener asks for a tapped start point and updateNavigation skips the arrival
     * check.
     */
    public Point currentPoint = null;
    /**
     * Display density read in onCreate; it divides the trilateration radii and scales both the
     * snap distance and the arrival radius of 70 times density.
     */
    public float density = 0;
    // floor to keep; -1 keeps all floors
    public int floorFilter = 3;
    public int scanLimit = 3;
    public boolean arrived = false;
    public Point targetPoint = null;
    //사용자가 선택한 목적지와 위치
    public int destinationId = 0;
    /**
     * Start point index, copied here by DestinationClickListener just before a route update thread
     * starts.
     */
    public int selectedId = 0;
    public String messageText = null;
    /**
     * Null until calcPosition first meets a single usable beacon; once set, later single-beacon
     * passes average bounds instead of starting over.
     */
    public CoordRect estimate;
    /**
     * True outside the span from onResume to onPause; stopScan starts a new scan only while this
     * is false.
     */
    public boolean paused = true;
    /**
     * Runs MarkerBlinkTask from onCreate, first after 1000 ms and then every 500 ms, until
     * onDestroy cancels it.
     */
    public Timer uiTimer = new Timer();
    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Filled by onDeviceFound and reordered by sortBeacons. calcPosition drops entries not
     * refreshed within the last 1000 ms. Each of them changes it only while synchronized on it.
     */
    public ArrayList<BeaconInfo> beacons = new ArrayList<>();
    public Activity activity;
    /**
     * Created anew in each onResume, because a Timer cancelled in onPause cannot schedule tasks
     * again.
     */
    public Timer scanTimer;
    public PointView pointView;
    public View locationLayout;
    public FloorMapBase routeData;
    /**
     * Point indices of the current route with the goal last; updateNavigation reads the goal and
     * clears the list on arrival, and RouteUpdateRunnable holds this list's lock while a route is
     * rebuilt.
     */
    public ArrayList<Integer> naviPath;
    public Handler handler;
    /**
     * Number of destination picks so far, incremented by LogSelectRunnable; lastFlight below holds
     * the previous pick's item index, -1 before any.
     */
    public int flightCount = 0;
    public int lastFlight = -1;
    /**
     * Set once a first-group rename in onDeviceFound matches, and not reset in this class, so
     * later devices also go through the second rename group.
     */
    public boolean beaconRenamed = false;
    /**
     * Set in onResume when the launching intent carries the caller extra; LogSelectRunnable
     * reports it as the source.
     */
    public boolean fromTalk = false;
    /**
     * Set on the timer thread when the marker gets near the goal and cleared on the UI thread as
     * the toast is shown, so each arrival gives one toast.
     */
    public boolean reachedTarget = false;

    /**
     * Called by the platform for each advertisement seen; everything is handed on to
     * onDeviceFound.
     */
    public BluetoothAdapter.LeScanCallback leScanCallback =
            new BluetoothAdapter.LeScanCallback() {
                @Override
                public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
                    onDeviceFound(device, rssi, scanRecord);
                }
            };
    public TimerTask scanTask;
    /**
     * Set by the first advertisement received.
     */
    public boolean scanned = false;
    /**
     * Incremented before each ScanStarter launch, from onResume and from stopScan.
     */
    public int scanGeneration = 0;

    public static String getTag(){
        return "BaseMapActivity";
    }

    /**
     * Must assign routeData, since onCreate reads routeData.pointGroups and points right after
     * calling it.
     */
    public abstract void initMap();
    public abstract void prepareRoute();
    public abstract boolean isSelectable(int pId);
    public abstract void applyPath(ArrayList<Integer> naviPath);
    public abstract void initViews();
    public abstract void refreshRoute();
    /**
     * A result of -1 keeps the destination the user picked.
     */
    public abstract int getNextId(int tempId, int destId);
    public abstract int getFloorCode();
    /**
     * Maps a view point to the point index used as the route start.
     */
    public abstract int getIndexOf(Point point);

    /**
     * Area given to new beacons; calcPosition overwrites it with beaconNum / 1000 whenever it
     * handles more than one beacon.
     */
    public int getFloorOf(int groupId){
        return -1;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_map_activity);
        //GUI는 portrait으로만 지원
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        pointView = findViewById(R.id.mapview);
        locationLayout = findViewById(R.id.mapll);
        handler = new Handler();

        activity = this;
        naviPath = new ArrayList<>();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        density = metrics.density;

        MarkerBlinkTask task = new MarkerBlinkTask(this);
        uiTimer.schedule(task, 1000, 500);

        initMap();
        pointView.pointGrid = routeData.pointGroups;
        pointView.points = routeData.points;
        // Fixed pixel size of the map image; routeData points and path points are stored in these
        // image pixels.
        pointView.imageWidth = 1440;
        pointView.imageHeight = 2560;

        BitmapDrawable sbitmap = (BitmapDrawable) PointView.appContext.getResources().getDrawable(R.mipmap.ic_start, null);
        BitmapDrawable ebitmap = (BitmapDrawable) PointView.appContext.getResources().getDrawable(R.mipmap.ic_goal, null);
        pointView.startBitmap = sbitmap.getBitmap();
        pointView.endBitmap = ebitmap.getBitmap();

        initViews();
        View naviIcon = findViewById(R.id.navi_icon);

        findViewById(R.id.reverse_icon).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        // Takes the place of the listener set just above: a long press swaps the marker icon
        // between the blue and red resources.
        findViewById(R.id.reverse_icon).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(pointView.markerIconRes == R.mipmap.my_location_blue){
                    pointView.markerIconRes = R.mipmap.my_location_red;
                }else{
                    pointView.markerIconRes = R.mipmap.my_location_blue;
                }
                return true;
            }
        });
        // Long press cycles the overlay from nothing to labels only, to route only, and back to
        // nothing; labels plus route goes to labels only. Showing labels also lets onDeviceFound
        // rename new devices.
        naviIcon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(!pointView.showLabels && !pointView.showRoute){
                    pointView.showLabels = true;
                }else if(pointView.showLabels && !pointView.showRoute){
                    pointView.showLabels = false;
                    pointView.showRoute = true;
                }else{
                    pointView.showRoute = !pointView.showRoute;
                }
                pointView.invalidate();

                return true;
            }
        });

        // A tap starts destination selection, asking for a start point first when no position is
        // known.
        naviIcon.setOnClickListener(new StartClickListener(this));
        startBluetoothScan();
    }

    /**
     * Asks to turn Bluetooth on when it is off, and onActivityResult calls this again for request
     * 1001. Otherwise it checks location services: when on, BluetoothResetTask runs on a new
     * thread and a notice dialog is shown; when off, LocationSettingsPrompt runs. A null adapter
     * also goes down the location path.
     */
    public final void startBluetoothScan(){
        boolean permissionGranted = false;
        bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter  = bluetoothManager.getAdapter();
        // If Bluetooth is disabled, displays a dialog requesting user permission to enable it.
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1001);
        }else {
            BluetoothResetTask resetTask = new BluetoothResetTask(this);

            LocationSettingsPrompt locationTask = new LocationSettingsPrompt(this);

            // API 28 and later ask LocationManager.isLocationEnabled; older versions read the
            // LOCATION_MODE setting and then the two providers.
            if (Build.VERSION_CODES.P <= Build.VERSION.SDK_INT) {
                boolean permitLocation = true;
                LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
                if(!locationManager.isLocationEnabled()){
                    permitLocation = false;
                }

                if(permitLocation){
                    new Thread(resetTask).start();
                    permissionGranted = true;
                }else{
                    // Runs at once here, while the older-version path posts it through handler
                    // after 1 s.
                    locationTask.run();
                }
            } else {
                //값 열려 있음 0 ==> 설정 꺼짐 , 값 열려 있음 1 ==> 설정 켜짐
                int locationMode = 0;
                try {
                    locationMode = Settings.Secure.getInt(this.getContentResolver(), Settings.Secure.LOCATION_MODE);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                    // A missing setting counts as enabled.
                    locationMode = 1;
                }

                try {
                    LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
                    //GPS 설정 상태
                    boolean isGpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    // 네트워크를 이용한 값
                    boolean isNetworkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    // 둘중 하나가 열려 있는 경우에 .
                    boolean open =  isGpsProviderEnabled || isNetworkProviderEnabled;
                    // Either provider being enabled overrides a mode of 0.
                    if(open)locationMode = 1;
                } catch (Exception ex) {}

                if(locationMode == 0){
                    handler.postDelayed(locationTask, 1000);
                }else{
                    new Thread(resetTask).start();
                    permissionGranted = true;
                }
            }
        }

        // The notice appears only when the reset task was started.
        if(!permissionGranted)return;
        AlertDialog.Builder alert_confirm = new AlertDialog.Builder(BaseMapActivity.this, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);

        alert_confirm.setTitle(getResources().getString(R.string.btn_submit));
        alert_confirm.setMessage(getResources().getString(R.string.map_not_reliability));
        alert_confirm.setPositiveButton(android.R.string.ok, null);
        alert_confirm.setOnDismissListener(new DialogDismissListener(this));
        alert_confirm.show();
    }

    /**
     * Starts a new scan generation through ScanStarter and a fresh timer that runs calcPosition;
     * onPause stops both.
     */
    @Override
    public void onResume(){
        super.onResume();
        Intent sender = getIntent();
        String fromTalk = sender.getStringExtra("FromRenbevanTalk");

        if(fromTalk != null)this.fromTalk = true;//호출처 확인

        // Cleared before scanning starts, so stopScan keeps restarting the scan while resumed.
        paused = false;
        if(bluetoothAdapter != null){
            scanGeneration++;
            AsyncTask.execute(new ScanStarter(this));

            scanTask = new TimerTask() {
                @Override
                public void run() {
                    // Same lock as onDeviceFound and sortBeacons, so the list does not change
                    // during a calculation.
                    synchronized (beacons) {
                        calcPosition();
                    }
                }
            };
            scanTimer = new Timer();
            // calcPosition runs on the timer's own thread, 25 ms after the previous run ended, so
            // one run at a time.
            scanTimer.schedule(scanTask, 0, 25);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * onPause runs before this and has set paused, so stopScan here only stops the scan.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopScan();
        uiTimer.cancel();
    }
    @Override
    public void onPause(){
        super.onPause();
        // Set before stopScan so its worker does not start a new scan.
        paused = true;
        if(bluetoothAdapter != null){
            if(beacons != null)
                synchronized (beacons) {
                    // Old readings are dropped so a resumed session starts from fresh ones.
                    beacons.clear();
                }
            stopScan();
        }
        // The cancelled timer cannot be reused; onResume creates a new one.
        if(scanTask != null)scanTask.cancel();
        if(scanTimer != null)scanTimer.cancel();
    }

    /**
     * Called on the scan callback thread for each advertisement. rawId comes from the scan record
     * through BeaconSignal.minor and becomes the beacon number, while the device name decides
     * whether the device counts at all.
     */
    public void onDeviceFound(final BluetoothDevice device, final int rssi, final byte[] scanRecord){
        scanned = true;

        String deviceName = device.getName();

        String s = new String(scanRecord);

        final String rawId = BeaconSignal.minor(scanRecord);
        boolean isValidDevice;
        // Devices with no name, or whose lowercase name contains "[tv]", are ignored.
        isValidDevice = ((deviceName != null) && !deviceName.toLowerCase().contains("[tv]"));
        if(isValidDevice){
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // calcPosition and sortBeacons change the list under the same lock.
                    synchronized (beacons) {
                        boolean isUsedDevice = false;
                        //rssi를 이용한 거리 변경.
                        float distance = (float)BeaconSignal.distance(2472, rssi);
                        // Known devices are matched by Bluetooth address and refreshed in place
                        // with the new RSSI, distance from BeaconSignal.distance, and time.
                        for(int ni = 0; ni < beacons.size(); ni++){
                            BeaconInfo info = beacons.get(ni);

                            if(info.address.equals(device.getAddress())){
                                // posX holds the raw RSSI; the fallback sorts order by it and
                                // calcPosition's single-beacon branch adds posY to it.
                                info.posX = rssi;
                                info.distance = distance;
                                // A fresh timestamp keeps the entry past calcPosition's 1000 ms
                                // cutoff.
                                info.timestamp = System.currentTimeMillis();
                                isUsedDevice = true;
                                break;
                            }
                        }
                        //스캔한 디바이스의 주소가 이전에 한번 등록되었는가?
                        if(!isUsedDevice){

                            String beaconName = device.getName();
                            // New devices may be renamed only while labels are shown. The second
                            // group is checked only after beaconRenamed has been set by a
                            // first-group match, possibly for an earlier device.
                            if(pointView.showLabels){
                                if(beaconName.contains("MiniBeacon_11878")){
                                    beaconName = "co03-3033";
                                    beaconRenamed = true;
                                }else if(beaconName.contains("Beepi-457")){
                                    beaconName = "co03-3038";
                                    beaconRenamed = true;
                                }
                                if(beaconRenamed){
                                    if(beaconName.contains("MI Band 2")){
                                        beaconName = "co03-3036";
                                    }else if(beaconName.contains("Galaxy Watch (103D) LE")){
                                        beaconName = "co03-3031";
                                    }else if(beaconName.contains("[LG-F800L (469)]0")){
                                        beaconName = "co03-3030";
                                    }else if(beaconName.contains("G6")){
                                        beaconName = "co03-3027";
                                    }else if(beaconName.contains("KorailiMac1")){
                                        beaconName = "co03-3022";
                                    }
                                }
                            }


                            // Only names starting with "co03" in any case become beacons. An
                            // unparsable rawId leaves beaconNum at -1 and drops the device.
                            if (beaconName.toLowerCase().startsWith("co03")) {
                                try {
                                    int beaconNum = -1;
                                    try{
                                        //이전에 한번도 등록이 안되어 있는 디바이스
                                        beaconNum = Integer.parseInt(rawId);
                                    }catch(NumberFormatException e){
                                        e.printStackTrace();
                                    }
                                    // These returns leave the run method and its lock at once, so
                                    // sortBeacons is not called for this advertisement.
                                    if(beaconNum == -1)return;
                                    // The number must be a codeMap key, because calcPosition looks
                                    // each beacon's group up there without a check.
                                    if(!routeData.codeMap.containsKey(beaconNum))return;//등록되지 않은 노드임
                                    if(isSelectable(beaconNum)){
                                        BeaconInfo beacon = new BeaconInfo(device.getAddress(), beaconName, beaconNum, rssi, 127.0F, distance, System.currentTimeMillis(), 2);
                                        beacon.area = getFloorOf(beacon.beaconNum);
                                        // Only numbers that isSelectable accepts are added, with
                                        // posY 127 and the area from getFloorOf.
                                        beacons.add(beacon);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Runs after each add or refresh, so calcPosition sees the list nearest
                        // first; the nested lock on the same list is reentrant.
                        sortBeacons();
                    }
                }
            };
            // Each advertisement gets its own thread; the lock serializes these threads with the
            // timer's calcPosition.
            new Thread(runnable).start();
        }
    }

    /**
     * Orders the list nearest first. API 24 and later sort by distance ascending. If that throws,
     * and below API 24, a selection sort moves the entry with the highest posX (RSSI) to a new
     * list each round: RSSIs -70, -60, -80 come out as -60, -70, -80.
     */
    public void sortBeacons(){
        // An empty list is skipped because the selection sorts read index 0 first.
        if(beacons.size() > 0){
            synchronized (beacons){
                if(Build.VERSION.SDK_INT >= 24){
                    try{
                        beacons.sort(new Comparator() {
                            @Override
                            public int compare(Object a, Object b) {
                                BeaconInfo aInfo, bInfo;
                                aInfo = (BeaconInfo)a;
                                bInfo = (BeaconInfo)b;

                                if(aInfo != null && bInfo != null){
                                    if(aInfo.distance > bInfo.distance) return 1;
                                    else return -1;
                                }
                                else return 0;
                            }
                        });
                    }catch(Exception e){
                        e.printStackTrace();
                        ArrayList<BeaconInfo> bb = new ArrayList<>();
                        int dmax = 0;
                        float bmax = 0;

                        do{
                            BeaconInfo bi = beacons.get(0);
                            // A null head entry is removed instead of compared.
                            if(bi == null){
                                beacons.remove(0);
                            }else{
                                dmax = 0;
                                bmax = bi.posX;
                                for(int i = 0; i < beacons.size(); i++){
                                    bi = beacons.get(i);
                                    if(bmax < bi.posX){
                                        bmax = bi.posX;
                                        dmax = i;
                                    }
                                }
                                bb.add(beacons.get(dmax));
                                beacons.remove(dmax);
                            }
                        }while(beacons.size() > 0);

                        // The list is empty here, so the rebuilt order replaces it.
                        for(int k = 0; k < bb.size(); k++){
                            beacons.add(bb.get(k));
                        }
                    }
                }else{
                    ArrayList<BeaconInfo> bb = new ArrayList<>();
                    int dmax = 0;
                    float bmax = 0;
                    do{
                        bmax = beacons.get(0).posX;
                        dmax = 0;

                        for(int i = 0; i < beacons.size(); i++){
                            BeaconInfo bi = beacons.get(i);
                            if(bmax < bi.posX){
                                bmax = bi.posX;
                                dmax = i;
                            }
                        }
                        bb.add(beacons.get(dmax));
                        beacons.remove(dmax);
                    }while(beacons.size() > 0);

                    for(int k = 0; k < bb.size(); k++){
                        beacons.add(bb.get(k));
                    }
                }
            }
        }
    }
    /**
     * Runs every 25 ms on scanTimer's thread while holding the beacons lock. Stale and null
     * entries are removed, entries on the kept floor are grouped through routeData.codeMap, and
     * with two or more of them two trilateration fits set the marker. updateNavigation runs only
     * when no entry, or none on the kept floor, remains.
     */
    public void calcPosition(){
        final int timeRange = 1000;
        if(beacons.size() == 0){
            updateNavigation();
            return;
        }

        CoordRect calcedCombineRect = new CoordRect();
        HashMap<Integer, Integer> beaconNumToAreaMap = new HashMap<>();
        //검색된 비콘들 중 우선순위가 같은 비콘수
        HashMap<Integer, Integer> beaconAreaToCntMap = new HashMap<>();
        ArrayList<BeaconInfo> curBeaconList = new ArrayList<>();
        int areaNum = -1;
        // Removing at i and stepping i back keeps the loop on the entry that moved into the gap.
        for(int i = 0; i < beacons.size(); i++){
            BeaconInfo bi = beacons.get(i);
            if(bi == null){
                beacons.remove(i--);
            }else{
                long dtime = System.currentTimeMillis() - bi.timestamp;

                if(dtime > timeRange){
                    beacons.remove(i--);
                    continue;
                }
                // The branch below is chosen from the list's current size, so removals earlier in
                // this loop can send later entries to the single-beacon branch.
                int beaconNumWithFloor = bi.beaconNum;
                //통상적으로
                if(beacons.size() > 1){
                    // A beacon number holds floor and index: 3015 is floor 3, index 15, and slot
                    // 14 of that floor's row in pointGroups.
                    int floor = beaconNumWithFloor / 1000;
                    if(floorFilter != -1 && floor != floorFilter)continue;

                    // The area is overwritten with the floor taken from the number.
                    bi.setArea(floor);
                    //가용 비콘 리스트
                    curBeaconList.add(bi);

                    {
                        // codeMap holds every number here, since onDeviceFound adds only beacons
                        // whose number is a key.
                        int bid = routeData.codeMap.get(beaconNumWithFloor);
                        beaconNumToAreaMap.put(beaconNumWithFloor, bid);

                        //가장 먼저 나온 비콘이 가장 높은 우선순위를 갖는다.
                        if(beaconAreaToCntMap.containsKey(bid)){
                            // Stores 0 for the first beacon of a group and adds one for each
                            // further one, so the value is the count minus one.
                            beaconAreaToCntMap.put(bid, beaconAreaToCntMap.get(bid) + 1);
                        }else{
                            // The list is nearest first, so areaNum becomes the group of the
                            // nearest kept beacon.
                            if(areaNum == -1){
                                areaNum = bid;
                            }
                            beaconAreaToCntMap.put(bid, 0);
                        }
                    }
                }else{//비콘 수가 1일 경우 비콘 스캔 세기에 따른 면적 기반으로.
                    int floor = beaconNumWithFloor / 1000;
                    if(floorFilter != -1 && floor != floorFilter)continue;

                    if(estimate == null){
                        estimate = new CoordRect();
                        // Area is posX plus posY, the RSSI plus the 127 set at creation: an RSSI
                        // of -60 gives 67.
                        int area = (int)(bi.posX + bi.posY);
                        calcedCombineRect = RouteUtils.computeBounds(beaconNumWithFloor % 1000, floor, area, routeData.pointGroups, -routeData.level);
                    }else{
                        int area = (int)(bi.posX + bi.posY);
                        CoordRect calcedOneBeaconRect = RouteUtils.computeBounds(beaconNumWithFloor % 1000, floor, area, routeData.pointGroups, -routeData.level);
                        // Averages with the earlier rectangle unless that rectangle still holds -1
                        // on all four sides.
                        if(calcedCombineRect.right == -1 && calcedCombineRect.bottom == -1 &&
                                calcedCombineRect.left == -1 && calcedCombineRect.top == -1){
                            calcedCombineRect = calcedOneBeaconRect;
                        }else{
                            calcedCombineRect.right = (calcedCombineRect.right + calcedOneBeaconRect.right) / 2;
                            calcedCombineRect.left = (calcedCombineRect.left + calcedOneBeaconRect.left) / 2;
                            calcedCombineRect.bottom = (calcedCombineRect.bottom + calcedOneBeaconRect.bottom) / 2;
                            calcedCombineRect.top = (calcedCombineRect.top + calcedOneBeaconRect.top) / 2;
                        }
                    }
                }
            }
        }

        // With nothing on the kept floor the route and arrival check still run.
        if(curBeaconList.size() == 0){
            updateNavigation();
            return;
        }
        // Mappings are rebuilt from scratch on each pass.
        pointView.clearMaps();
        final int MAXNUM_BEACO_USABLE  = 3;

        // With only one beacon on the floor no fit is made and this pass posts no redraw.
        if(curBeaconList.size() > 1){
            final int curBeaconSize = curBeaconList.size();
            //비콘이 아닌 실내 지도의 좌표 변환
            {
                // The first fit takes the nearest beacons, at most three: indexNum is the smaller
                // of 3 and the list size.
                int indexNum = curBeaconSize > MAXNUM_BEACO_USABLE? MAXNUM_BEACO_USABLE : curBeaconSize;
                double[][] curList = new double[indexNum][2];
                double[] curScale = new double[indexNum];
                for(int i = 0; i < curBeaconList.size(); i++){
                    if(i >= indexNum)break;

                    BeaconInfo bi = curBeaconList.get(i);
                    int beaconNum = bi.beaconNum;
                    // Fallback that parses the number after "co03-" in the stored name.
                    if(beaconNum == -1){
                        try{
                            beaconNum = Integer.parseInt(bi.rawId.toLowerCase().replace("co03-", ""));
                        }catch(NumberFormatException e){
                            e.printStackTrace();
                        }
                    }

                    // beaconAreaId is the floor, used for the mapping and, less routeData.level,
                    // to pick the row in pointGroups.
                    int beaconAreaId = beaconNum / 1000;
                    boolean isUseableBeacon = false;
                    // A beacon counts as usable when its group appears in
                    // routeData.adjacency[areaNum]; this only picks the mapping, as each of the
                    // first indexNum beacons enters the fit.
                    if(i < indexNum){
                        //가용 지역에 있는경우에 사후 처리...
                        for (int ii = 0; ii < routeData.adjacency[areaNum].length; ii++) {
                            isUseableBeacon = (beaconNumToAreaMap.containsKey(beaconNum) &&
                                    beaconNumToAreaMap.get(beaconNum) == routeData.adjacency[areaNum][ii]);
                            if (isUseableBeacon) break;
                        }
                    }
                    if(!isUseableBeacon){
                        pointView.putBeaconMapping(beaconNum % 1000 - 1, beaconAreaId);
                    }else{
                        int index = beaconNum % 1000 - 1;
                        pointView.putWifiMapping(index, beaconAreaId);
                    }

                    if(i < indexNum){
                        Point point = routeData.pointGroups[beaconAreaId - routeData.level][beaconNum % 1000 - 1];
                        curList[i] = new double[]{point.x, point.y};
                        // The radius is sqrt(distance) / density * 10: distance 4 at density 2
                        // gives 2 / 2 * 10 = 10.
                        curScale[i] = Math.sqrt(bi.distance) / density * 10;
                    }
                }

                ArrayList<BeaconInfo> visiList = new ArrayList<>();

                // The second fit considers up to six beacons, nearest first; past that limit they
                // are only mapped.
                indexNum = curBeaconList.size() > 6 ? 6 : curBeaconList.size();
                for(int i = 0; i < curBeaconList.size(); i++){
                    BeaconInfo bi = curBeaconList.get(i);
                    int beaconNum = bi.beaconNum;

                    if(visiList.size() >= indexNum){
                        pointView.putBeaconMapping(beaconNum % 1000 - 1, bi.area);
                        continue;

                    }
                    boolean isUseableBeacon;

                    // Beacons in the nearest group itself are taken at once; if the nearest beacon
                    // of all is one of them, it is also marked as nearest.
                    if(beaconNumToAreaMap.containsKey(beaconNum) && beaconNumToAreaMap.get(beaconNum) == areaNum){
                        int index = beaconNum % 1000 - 1;
                        pointView.putWifiMapping(index, bi.area);
                        if(i == 0)pointView.setNearestBeaconNum(index);
                        visiList.add(bi);
                        continue;
                    }else{
                        //가용 지역에 있는경우에 사후 처리...
                        isUseableBeacon = false;
                        // Other beacons join only when their group is listed in the nearest
                        // group's adjacency row.
                        for (int ii = 0; ii < routeData.adjacency[areaNum].length; ii++) {
                            isUseableBeacon = beaconNumToAreaMap.get(beaconNum) == routeData.adjacency[areaNum][ii];
                            if (isUseableBeacon) break;
                        }
                    }
                    //주변 지역 비콘임.
                    if(isUseableBeacon){
                        pointView.putWifiMapping(beaconNum % 1000 - 1, bi.area);
                        visiList.add(bi);
                    }else{
                        pointView.putBeaconMapping(beaconNum % 1000 - 1, bi.area);
                    }
                }

                // One visible beacon: the first other member of its group is added with the visible
                // beacon's distance, floor 0 read as 3, so the second fit gets two inputs.
                if(visiList.size() == 1){
                    BeaconInfo visiBeaconInfo = visiList.get(0);
                    int beaconNum = visiBeaconInfo.beaconNum;
                    try{
                        int bId = beaconNumToAreaMap.get(beaconNum);
                        for(int ii = 0; ii < routeData.groupIds[bId].length; ii++){
                            int bbId = routeData.groupIds[bId][ii];
                            if(visiBeaconInfo.beaconNum != bbId){
                                int index = bbId % 1000 - 1;
                                pointView.putGpsMapping(index, visiBeaconInfo.area);

                                BeaconInfo copy = new BeaconInfo(visiBeaconInfo.address, visiBeaconInfo.rawId, bbId, visiBeaconInfo.posX,
                                        visiBeaconInfo.posY, visiBeaconInfo.distance, System.currentTimeMillis(), 2);
                                int areaId = bbId / 1000;
                                if(areaId == 0){
                                    areaId = 3;
                                }
                                copy.setArea(areaId);
                                visiList.add(copy);
                                break;
                            }
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }else if(visiList.size() == 2){
                    // Two visible beacons from different groups: the first other member of the
                    // first beacon's group is added with that beacon's reading, floor 0 falling
                    // back to its area, so the second fit gets three inputs.
                    BeaconInfo curOneBeacon = visiList.get(0);
                    if(!beaconNumToAreaMap.get(curOneBeacon.beaconNum).equals(beaconNumToAreaMap.get(visiList.get(1).beaconNum))){
                        int beaconNum = curOneBeacon.beaconNum;
                        try{
                            int bId = beaconNumToAreaMap.get(beaconNum);
                            for(int ii = 0; ii < routeData.groupIds[bId].length; ii++){
                                int bbId = routeData.groupIds[bId][ii];
                                if(curOneBeacon.beaconNum != bbId){
                                    int index = bbId % 1000 - 1;
                                    pointView.putGpsMapping(index, curOneBeacon.area);

                                    BeaconInfo copy = new BeaconInfo(curOneBeacon.address, curOneBeacon.rawId, bbId,
                                            curOneBeacon.posX,
                                            curOneBeacon.posY, curOneBeacon.distance, System.currentTimeMillis(), 2);
                                    int areaId = bbId / 1000;
                                    if(areaId == 0){
                                        areaId = curOneBeacon.area;
                                    }
                                    copy.setArea(areaId);
                                    visiList.add(copy);
                                    break;
                                }
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                // The second fit's inputs are located by each entry's area minus routeData.level,
                // so added members use the area set on them above.
                int visiCount = visiList.size();
                double[][] priCurList = new double[visiCount][2];
                double[] priCurScale = new double[visiCount];

                for(int i = 0; i < visiCount; i++){
                    BeaconInfo bi = visiList.get(i);
                    int beaconNum = bi.beaconNum;
                    Point point = routeData.pointGroups[bi.area - routeData.level][beaconNum % 1000 - 1];

                    double[] d = {point.x, point.y};
                    priCurList[i] = d;

                    priCurScale[i] = Math.sqrt(bi.distance) / density * 10;
                }

                {
                    double[] nearestFit;
                    double[] groupFit;

                    try{
                        // Two Levenberg-Marquardt least-squares fits run, nearestFit from the
                        // nearest beacons and groupFit from visiList, and tds combines them. Any
                        // exception in this block skips the marker update for this pass.
                        LevenbergMarquardtOptimizer optimizer = new LevenbergMarquardtOptimizer();
                        TrilaterationFunction input = new TrilaterationFunction(curList, curScale);
                        NonLinearLeastSquaresSolver fitter = new NonLinearLeastSquaresSolver(input, optimizer);
                        Optimum optim = fitter.solve();

                        nearestFit = optim.getPoint().toArray();

                        optimizer = new LevenbergMarquardtOptimizer();
                        input = new TrilaterationFunction(priCurList, priCurScale);
                        fitter = new NonLinearLeastSquaresSolver(input, optimizer);
                        optim = fitter.solve();

                        groupFit = optim.getPoint().toArray();

                        double[] tds = new double[]{(nearestFit[0] + groupFit[0]) / 2, (nearestFit[1] + groupFit[1]) / 2};
                        //tds 는 두 결과의 평균값.

                        //Wifi폴리곤 신뢰도향상처리
                        BeaconInfo curOneBeacon = curBeaconList.get(0);
                        // The nearest beacon's position in image pixels; curBeaconList is nearest
                        // first.
                        Point point = routeData.pointGroups[curOneBeacon.area - routeData.level][curOneBeacon.beaconNum % 1000 - 1];
                        int xx = point.x;
                        int yy = point.y;

                        // Worked example: nearest beacon at (100,100), midpoint (130,140),
                        // distance 1, density 2. Then sm=30, fm=40, lenSquare=2500, dSquare=16,
                        // and integer division gives (100,100). That point replaces tds because
                        // its offset 0 is below 30, on either side of the beacon. A midpoint on
                        // the beacon counts lenSquare as 1 and stays.
                        int sm = (int)(tds[0] - xx);
                        int fm = (int)(tds[1] - yy);

                        int d = (int)(curOneBeacon.distance * density * density);
                        int dSquare = d * d;
                        int lenSquare = Math.max(1, fm * fm + sm * sm);

                        int xx2 = xx + dSquare * sm / lenSquare;
                        int yy2 = yy + dSquare * fm / lenSquare;

                        if(Math.abs(xx2 - xx) < Math.abs(sm) || Math.abs(yy2 - yy) < Math.abs(fm)){
                            tds[0] = xx2;
                            tds[1] = yy2;
                        }

                        // Fits and the snapped point are in image pixels, while the marker works
                        // in view pixels.
                        PointF nearestFitInView = pointView.toViewPoint((int)nearestFit[0], (int)nearestFit[1], pointView);
                        PointF groupFitInView = pointView.toViewPoint((int)groupFit[0], (int)groupFit[1], pointView);
                        PointF fPointInView = pointView.toViewPoint((int)tds[0], (int)tds[1], pointView);
                        pointView.setGpsPosition((int)nearestFitInView.x, (int)nearestFitInView.y);
                        pointView.setWifiPosition((int)groupFitInView.x, (int)groupFitInView.y);

                        // Draws the nearest beacon with its distance and sets the nearby wifi
                        // marker to zeros.
                        pointView.setNearBeaconPosition(point.x, point.y, curOneBeacon.distance);
                        pointView.setNearWifiPosition(0, 0, 0);

                        // The first placement jumps straight to the estimate. curList has at least
                        // two entries here, so this depends on visiList having two.
                        if(!initialized && curList.length >= 2 && priCurList.length >= 2){
                            initialized = true;
                            currentPoint = new Point((int)fPointInView.x, (int)fPointInView.y);
                            pointView.setBeaconPosition(currentPoint.x, currentPoint.y);
                        }else{
                            if(initialized){
                                // Later estimates move the marker at most 2 px per axis per pass,
                                // or else by the truncated gap: from x 100, a target of 107.4
                                // gives 102 and 101.6 gives 101. With one pass per 25 ms at most,
                                // that is at most 80 px per second per axis.
                                if(Math.abs(currentPoint.x - fPointInView.x) > 2){
                                    if((currentPoint.x - fPointInView.x) > 0){
                                        currentPoint.x = currentPoint.x - 2;
                                    }else{
                                        currentPoint.x = currentPoint.x + 2;
                                    }
                                }else{
                                    if((currentPoint.x - fPointInView.x) > 0){
                                        currentPoint.x = currentPoint.x - (int)Math.abs((currentPoint.x - fPointInView.x));
                                    }else{
                                        currentPoint.x = currentPoint.x + (int)Math.abs((currentPoint.x - fPointInView.x));
                                    }
                                }
                                if(Math.abs(currentPoint.y - fPointInView.y) > 2){
                                    if((currentPoint.y - fPointInView.y) > 0){
                                        currentPoint.y = currentPoint.y - 2;
                                    }else{
                                        currentPoint.y = currentPoint.y + 2;
                                    }
                                }else{
                                    if((currentPoint.y - fPointInView.y) > 0){
                                        currentPoint.y = currentPoint.y - (int)Math.abs((currentPoint.y - fPointInView.y));
                                    }else{
                                        currentPoint.y = currentPoint.y + (int)Math.abs((currentPoint.y - fPointInView.y));
                                    }
                                }
                                pointView.setBeaconPosition(currentPoint.x, currentPoint.y);
                            }else{
                                // Before the first placement the estimate is shown but
                                // currentPoint stays null.
                                pointView.setBeaconPosition((int)fPointInView.x, (int)fPointInView.y);
                            }
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }
            // calcPosition runs on the timer thread, so the redraw is posted to the view's UI
            // thread.
            pointView.post(new Runnable() {
                @Override
                public void run() {
                    pointView.invalidate();
                }
            });
        }
    }

    /**
     * Set by RouteUpdateRunnable after prepareRoute.
     */
    public boolean routeReady;
    /**
     * Called from calcPosition on the timer thread when no beacon is usable. When all four combine
     * coordinates in PointView are non-zero, currentPoint.x steps toward the combined point by at
     * most 2 px while y is left as is. The arrival check, a posted redraw and refreshRoute follow.
     */
    public void updateNavigation(){
        if(pointView.combineX1 != 0 && pointView.combineY1 != 0
                &&
                pointView.combineX2 != 0 && pointView.combineY2 != 0){

            PointF calcedPointF = pointView.getCalcedCombineXY();
            if(Math.abs(currentPoint.x - calcedPointF.x) > 2){
                if((currentPoint.x - calcedPointF.x) > 0){
                    currentPoint.x = currentPoint.x - 2;
                }else{
                    currentPoint.x = currentPoint.x + 2;
                }
            }else{
                if((currentPoint.x - calcedPointF.x) > 0){
                    currentPoint.x = currentPoint.x - (int)Math.abs((currentPoint.x - calcedPointF.x));
                }else{
                    currentPoint.x = currentPoint.x + (int)Math.abs((currentPoint.x - calcedPointF.x));
                }
            }

            pointView.setBeaconPosition(currentPoint.x, currentPoint.y);
        }else if(currentPoint != null){
            pointView.setBeaconPosition(currentPoint.x, currentPoint.y);
        }

        if(currentPoint != null){
            // An empty path means no route was built or the goal was already reached.
            if(naviPath != null && naviPath.size() > 0){
                Integer goalIndex = naviPath.get(naviPath.size() - 1);

                // Path points are image pixels and currentPoint is in view pixels.
                PointF goal = pointView.toViewPoint(routeData.points[goalIndex].x, routeData.points[goalIndex].y, pointView);

                //도착 여부 확인
                int dx = (int) Math.abs(currentPoint.x - goal.x);
                int dy = (int) Math.abs(currentPoint.y - goal.y);
                // The arrival radius is 70 times density in view pixels: at density 3 it is 210,
                // so dx 120 and dy 150 (about 192) counts as arrived.
                double lenRateVal = density * 70;
                double a = Math.pow(dy, 2);
                double b = Math.pow(dx,2);
                if(Math.sqrt(a + b) < lenRateVal){
                    reachedTarget = true;
                    // Clearing the path stops further checks until a new route is built.
                    naviPath.clear();
                    pointView.setNaviPath(null);
                }
            }
        }
        pointView.post(new Runnable() {
            @Override
            public void run() {
                if(reachedTarget){
                    // Reset before the toast so each arrival shows it once.
                    reachedTarget = false;
                    Toast.makeText(activity, "목적지 주변입니다.", Toast.LENGTH_SHORT).show();
                }
                pointView.invalidate();
            }
        });

        // refreshRoute runs on each call, arrived or not.
        refreshRoute();
    }

    /**
     * Request 1001 comes from the enable prompt in startBluetoothScan and goes on only when
     * Bluetooth is on; request 1002 goes on only on API 28 and later with location enabled. Going
     * on means calling startBluetoothScan again; every other code returns.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode){
            case 1001:{
                //bluetooth request
                String message = "onActivityResult btAdapter = " + bluetoothAdapter + " btAdapter.isEnabled() = " + bluetoothAdapter.isEnabled();
                if(bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) return;
            }break;
            case 1002:
                LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
                if (Build.VERSION_CODES.P <= Build.VERSION.SDK_INT) {
                    if(!locationManager.isLocationEnabled())return;
                }else{
                    return;
                }

                break;
            default:return;//아무 작업을 하지 않음.
        }
        startBluetoothScan();
    }

    /**
     * Stops the LE scan on the AsyncTask executor, waits 15 ms, then starts a new scan generation
     * unless paused. While resumed this acts as a restart; from onPause and onDestroy it only
     * stops.
     */
    public void stopScan(){
        Runnable runnable = new Runnable(){
            @Override
            public void run() {
                if(bluetoothAdapter != null){
                    bluetoothAdapter.stopLeScan(leScanCallback);
                    try {
                        Thread.sleep(15);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if(!paused){
                        scanGeneration++;
                        AsyncTask.execute(new ScanStarter(BaseMapActivity.this));
                    }
                }
            }
        };
        AsyncTask.execute(runnable);
    }

    /**
     * The portrait request from onCreate passes through here, so on API 26 no orientation is
     * requested.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // API 26 에서는 화면 방향을 요청하지 않는다.
        if (Build.VERSION.SDK_INT != 26) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }
}
