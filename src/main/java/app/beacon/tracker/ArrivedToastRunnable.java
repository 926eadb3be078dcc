/*
 * Posted to the map view by DestinationClickListener when the start index equals the destination,
 * so the arrival toast appears on the UI thread.
 */
package app.beacon.tracker;

import android.widget.Toast;

public class ArrivedToastRunnable implements Runnable{
    public final DestinationClickListener listener;
    public ArrivedToastRunnable(DestinationClickListener listener){this.listener = listener;}
    @Override
    public void run() {
        Toast.makeText(listener.dialogRunnable.startListener.owner.activity, "목적지 주변입니다.", Toast.LENGTH_SHORT).show();
    }
}
