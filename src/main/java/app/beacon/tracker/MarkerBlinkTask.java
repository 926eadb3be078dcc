/*
 * On each timer tick, starts a thread that switches the shared pointView's marker icon between
 * blue and red; any other icon becomes blue. Only the field changes here, and no redraw is
 * requested.
 */
package app.beacon.tracker;

import com.renbevan.futuretech.userservice.R;
import com.renbevan.futuretech.userservice.ui.view.PointView;

import java.util.TimerTask;

public class MarkerBlinkTask extends TimerTask {

    public final BaseMapActivity owner;

    public MarkerBlinkTask(BaseMapActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PointView pointView = owner.pointView;

                if (pointView.markerIconRes == R.mipmap.my_location_blue) {
                    pointView.markerIconRes = R.mipmap.my_location_red;
                } else {
                    pointView.markerIconRes = R.mipmap.my_location_blue;
                }
            }
        }).start();
    }
}
