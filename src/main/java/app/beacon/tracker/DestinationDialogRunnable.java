/*
 * Builds a list dialog from routeData.labels in order, so item index i is the index
 * DestinationClickListener uses into routeData.routeCodes. It shows the dialog, so it runs on the
 * UI thread; StartClickListener calls it from a click and StartTouchListener from a touch.
 */
package app.beacon.tracker;

import android.app.AlertDialog;

import com.renbevan.futuretech.userservice.R;

import java.util.ArrayList;

public class DestinationDialogRunnable implements Runnable{
    public final StartClickListener startListener;
    public DestinationDialogRunnable(StartClickListener startListener){
        this.startListener = startListener;
    }
    @Override
    public void run() {
        ArrayList<String> list = new ArrayList<>();
        for(int i = 0; i < startListener.owner.routeData.labels.length; i++){
            list.add(startListener.owner.routeData.labels[i]);
        }
        CharSequence[] items = list.toArray(new String[list.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(startListener.owner.activity, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        builder.setTitle(startListener.owner.getResources().getString(R.string.select_dest));
        builder.setItems(items, new DestinationClickListener(this, items));

        builder.show();
    }
}
