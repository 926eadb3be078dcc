/*
 * Shows an alert dialog when run, with the given message under a fixed title and a single positive
 * button; confirming runs onConfirm if it is set, and onDismiss, if set, runs when the dialog
 * closes. Because it is a Runnable, it can be handed to anything that accepts one, such as
 * Activity.runOnUiThread.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public final class ConfirmDialog implements Runnable {

    public final Activity activity;
    public final String message;
    public final Runnable onConfirm;
    public final Runnable onDismiss;

    public ConfirmDialog(Activity activity, String message, Runnable onConfirm, Runnable onDismiss) {
        this.activity = activity;
        this.message = message;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public void run() {
        // A new builder is made on every run, so running the same instance twice shows two
        // dialogs.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle("안내메시지!");
        builder
            .setMessage(this.message)
            .setCancelable(false)
            .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(onConfirm != null) {
                        onConfirm.run();
                    }
                }
            });

        // No dismiss listener is registered when there is nothing to run.
        if(this.onDismiss != null) {
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onDismiss.run();
                }
            });
        }

        builder.show();
    }
}
