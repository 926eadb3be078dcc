/*
 * Rebuilds the route on a background thread started by DestinationClickListener. While holding
 * naviPath's lock it runs prepareRoute, sets routeReady, gives the path to PointView and to
 * applyPath, then posts a redraw to the UI thread.
 */
package app.beacon.tracker;

@SuppressWarnings("SynchronizeOnNonFinalField")
public class RouteUpdateRunnable implements Runnable{
    public final DestinationClickListener listener;
    public RouteUpdateRunnable(DestinationClickListener listener){this.listener = listener;}
    @Override
    public void run() {
        synchronized (listener.dialogRunnable.startListener.owner.naviPath) {
            listener.dialogRunnable.startListener.owner.prepareRoute();
            listener.dialogRunnable.startListener.owner.routeReady = true;

            listener.dialogRunnable.startListener.owner.pointView.setNaviPath(listener.dialogRunnable.startListener.owner.naviPath);
            listener.dialogRunnable.startListener.owner.applyPath(listener.dialogRunnable.startListener.owner.naviPath);

            listener.dialogRunnable.startListener.owner.pointView.post(new InvalidateRunnable(this));
        }
    }
}
