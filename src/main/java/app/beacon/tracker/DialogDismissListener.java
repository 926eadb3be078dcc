/*
 * A dismiss listener that ignores its owner and does nothing when a dialog closes.
 */
package app.beacon.tracker;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnDismissListener {

    public DialogDismissListener(BaseMapActivity owner) {}

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
