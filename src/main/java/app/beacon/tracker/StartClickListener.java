/*
 * Handles the navigation button. Each tap clears the path and arrival state; with a tracked
 * position it opens the destination dialog at once, otherwise it shows a toast asking for a start
 * point and installs StartTouchListener, which opens the dialog after a tap.
 */
package app.beacon.tracker;

import android.graphics.Point;
import android.view.View;
import android.widget.Toast;

public class StartClickListener implements View.OnClickListener {
    public Runnable openDialog;
    public final BaseMapActivity owner;
    public int selectedIndex;
    public int choiceIndex;
    public Point tapPoint;
    public StartClickListener(BaseMapActivity owner){
        this.owner = owner;
        choiceIndex = 10;
        selectedIndex = 0;
        tapPoint = new Point();
    }
    @Override
    public void onClick(View view) {
        owner.naviPath.clear();
        owner.pointView.setNaviPath(null);
        owner.arrived = false;
        owner.targetPoint = null;

        // Created on the first tap and reused; StartTouchListener runs the same instance.
        if(openDialog == null)openDialog = new DestinationDialogRunnable(this);

        if(owner.currentPoint == null){
            Toast.makeText(owner.activity, "시작 지점을 선택하세요.", Toast.LENGTH_LONG).show();
            owner.pointView.setOnTouchListener(new StartTouchListener(this));
        } else {
            openDialog.run();
        }
    }
}
