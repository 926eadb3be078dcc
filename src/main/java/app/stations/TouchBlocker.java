/*
 * Consumes every touch event by returning true, so the view it is attached to passes no touches
 * on; the constructor argument is ignored.
 */
package app.stations;

import android.view.MotionEvent;
import android.view.View;

import com.renbevan.futuretech.userservice.MainActivity;

public class TouchBlocker implements View.OnTouchListener {
    public TouchBlocker(MainActivity context)
    {}
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
