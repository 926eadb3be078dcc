/*
 * Asks the user to open the location settings unless the owner has already scanned something. The
 * dialog's title and message come from string resources. The positive button opens the system
 * location settings screen and waits for a result; the negative button only closes the dialog.
 */
package app.beacon.tracker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.renbevan.futuretech.userservice.R;

public class LocationSettingsPrompt implements Runnable {

    public final BaseMapActivity owner;

    public LocationSettingsPrompt(BaseMapActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.scanned) {
            return;
        }

        AlertDialog.Builder adb = new AlertDialog.Builder(owner.activity, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        adb.setTitle(owner.getResources().getString(R.string.btn_submit)); // dialog title

        adb.setMessage(owner.getResources().getString(R.string.map_not_location));
        adb.setPositiveButton("이동", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // The result comes back to the owner under request code 1002.
                owner.startActivityForResult(intent, 1002);
            }
        });
        adb.setNegativeButton("취소", null);
        adb.show();
    }
}
