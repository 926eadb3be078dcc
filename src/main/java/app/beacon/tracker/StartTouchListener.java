/*
 * One-shot touch handler for choosing a start point: on finger lift it removes itself, stores the
 * position as tapPoint and opens the dialog. Returning true earlier keeps the gesture coming.
 */
package app.beacon.tracker;

import android.view.MotionEvent;
import android.view.View;

public class StartTouchListener implements View.OnTouchListener{
    public final StartClickListener startListener;
    public StartTouchListener(StartClickListener startListener){this.startListener = startListener;}

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if(motionEvent.getAction() == MotionEvent.ACTION_UP){
            view.setOnTouchListener(null);
            startListener.tapPoint.x = (int)motionEvent.getX();
            startListener.tapPoint.y = (int)motionEvent.getY();
            startListener.openDialog.run();

            return false;
        }
        return true;
    }
}
