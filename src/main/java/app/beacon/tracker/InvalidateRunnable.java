/*
 * Posted by RouteUpdateRunnable so the map view redraws on its UI thread after a new path is set.
 */
package app.beacon.tracker;

public class InvalidateRunnable implements Runnable{
    public final RouteUpdateRunnable routeUpdate;
    public InvalidateRunnable(RouteUpdateRunnable routeUpdate){this.routeUpdate = routeUpdate;}
    @Override
    public void run() {
        routeUpdate.listener.dialogRunnable.startListener.owner.pointView.invalidate();
    }
}
