/*
 * Handles a tap on one of the station buttons. From the view id it picks the activity to open, a
 * station tag and a station number, then logs a "view_item" analytics event and starts that
 * activity. It reads and updates two fields on the activity: flightNumber, which counts
 * selections, and lastStationId, which holds the previous station number. The origin it reports
 * therefore depends on earlier clicks handled through the same activity.
 */
package app.stations;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renbevan.futuretech.userservice.MainActivity;
import com.renbevan.futuretech.userservice.R;
import com.renbevan.futuretech.userservice.ui.activities.BusanStationActivity;
import com.renbevan.futuretech.userservice.ui.activities.ChungrywangriStationActivity;
import com.renbevan.futuretech.userservice.ui.activities.DaejunStationActivity;
import com.renbevan.futuretech.userservice.ui.activities.DongdaegueStationActivity;
import com.renbevan.futuretech.userservice.ui.activities.IksanStationActivity;
import com.renbevan.futuretech.userservice.ui.activities.KwangjuStationActivity;
import com.renbevan.futuretech.userservice.ui.activities.OsongDuplStationActivity;
import com.renbevan.futuretech.userservice.ui.activities.SeoulStationActivity;
import com.renbevan.futuretech.userservice.ui.activities.SuwonStationActivity;
import com.renbevan.futuretech.userservice.ui.activities.YongsanStationActivity;

public class StationSelectListener implements View.OnClickListener {
    public final MainActivity activity;
    public StationSelectListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent nextIntent = new Intent();
        String stationName = "";
        int stationNumber = 0;
        // Each case sets all three of class, tag and number. Ids other than these ten buttons
        // reach default and return before any logging, counting or navigation.
        switch(v.getId()) {
            case R.id.seoul_btn_start:
                nextIntent.setClass(activity.context, SeoulStationActivity.class);
                stationName = "SelectSeoul";
                stationNumber = 1;
                break;
            case R.id.daejun_btn_start:
                nextIntent.setClass(activity.context, DaejunStationActivity.class);
                stationName = "SelectDaejun";
                stationNumber = 10;
                break;
            case R.id.dongdaegue_btn_start:
                nextIntent.setClass(activity.context, DongdaegueStationActivity.class);
                stationName = "SelectDongdaegue";
                stationNumber = 15;
                break;
            case R.id.busan_btn_start:
                nextIntent.setClass(activity.context, BusanStationActivity.class);
                stationName = "SelectBusan";
                stationNumber = 20;
                break;
            case R.id.iksan_btn_start:
                nextIntent.setClass(activity.context, IksanStationActivity.class);
                stationName = "SelectIksan";
                stationNumber = 30;
                break;
            case R.id.kwangjuesongjeong_btn_start:
                nextIntent.setClass(activity.context, KwangjuStationActivity.class);
                stationName = "SelectKwangju";
                stationNumber = 36;
                break;
            case R.id.suwon_btn_start:
                nextIntent.setClass(activity.context, SuwonStationActivity.class);
                stationName = "SelectSuwon";
                stationNumber = 3;
                break;
            case R.id.yongsan_btn_start:
                nextIntent.setClass(activity.context, YongsanStationActivity.class);
                stationName = "SelectYongsan";
                stationNumber = 104;
                break;
            case R.id.osong_btn_start:
                nextIntent.setClass(activity.context, OsongDuplStationActivity.class);
                stationName = "SelectOSONG";
                stationNumber = 297;
                break;
            case R.id.chungryangri_btn_start:
                nextIntent.setClass(activity.context, ChungrywangriStationActivity.class);
                stationName = "SelectChungryangri";
                stationNumber = 90;
                break;
            default:
                return;
        }
        // Called with the "selectStation" key only after a known button matched, so unrecognised
        // ids record nothing here.
        c.b.b.g.c_2.a().b("selectStation", stationName);

        // Incremented before the bundle is built, so the very first selection is logged with
        // flight_number 1.
        activity.flightNumber++;

        Bundle bundle = new Bundle();
        bundle.putString("location", stationName);
        bundle.putInt("flight_number", activity.flightNumber);

        String originSelect = "select_change"; // default value
        // The flightNumber check comes first, so the first selection always reports "true", even
        // if lastStationId happens to match. After that, picking Suwon (3) twice in a row reports
        // "retry" the second time, and picking Suwon and then Busan (20) reports "select_change".
        if(activity.flightNumber == 1) {
            originSelect = "true";
        } else if(stationNumber == activity.lastStationId) {
            originSelect = "retry";
        }
        bundle.putString("origin", originSelect);
        activity.analytics.logEvent("view_item", bundle);

        // Updated only after origin is computed. Updating it earlier would make every later pick
        // compare against itself and report "retry".
        activity.lastStationId = stationNumber;
        // Navigation happens last, after the event is logged, using the class chosen in the
        // switch.
        activity.startActivity(nextIntent);
    }
}
