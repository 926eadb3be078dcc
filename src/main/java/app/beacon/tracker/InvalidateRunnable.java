package app.beacon.tracker;

import android.widget.TextView;

import com.renbevan.futuretech.userservice.R;

/**
 * Posted by RouteUpdateRunnable so the map redraw happens on the UI thread, not the route thread.
 */
public class InvalidateRunnable implements Runnable{
    public final RouteUpdateRunnable routeUpdate;
    public InvalidateRunnable(RouteUpdateRunnable routeUpdate){this.routeUpdate = routeUpdate;}
    @Override
    public void run() {
        TextView textView = (TextView) routeUpdate.listener.dialogRunnable.startListener.owner.findViewById(R.id.navigation_ment);
        routeUpdate.listener.dialogRunnable.startListener.owner.pointView.invalidate();
    }
}
