/*
 * Handles a pick in the destination dialog. It logs the pick on a new thread, takes the start
 * point from the tracked position or the tapped point, converts it to a point index, and sets the
 * activity's destinationId from routeData.routeCodes, replaced by getNextId unless that returns
 * -1. It then posts the arrival toast when start and destination match, or starts
 * RouteUpdateRunnable on a new thread. All state is reached through
 * dialogRunnable.startListener.owner.
 */
package app.beacon.tracker;

import android.content.DialogInterface;
import android.graphics.Point;

public class DestinationClickListener implements DialogInterface.OnClickListener {
    public final DestinationDialogRunnable dialogRunnable;
    public final CharSequence[] items;
    /**
     * Item index of the latest pick, -1 before any; LogSelectRunnable compares it with the
     * previous pick.
     */
    public int routeIndex;
    public DestinationClickListener(DestinationDialogRunnable dialogRunnable, CharSequence[] items){
        this.dialogRunnable = dialogRunnable;
        this.items = items;
        routeIndex = -1;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        String stationName = null;
        // The floor code picks the station label used only in the analytics label; unknown codes
        // get the default.
        switch(dialogRunnable.startListener.owner.getFloorCode()){
            case 3:
                stationName = "Suwon";
                break;
            case 90:
                stationName = "Chungryangri";
                break;
            case 104:
                stationName = "Yongsan";
                break;
            case 15:
                stationName = "Dongdaegue";
                break;
            case 30:
                stationName = "Iksan";
                break;
            case 36:
                stationName = "Kwangju";
                break;
            case 20:
                stationName = "Busan";
                break;
            case 10:
                stationName = "Daejun";
                break;
            default:
                stationName = "Seoul";
                break;
        }
        // Stored before the log thread starts, so that thread reports this pick.
        routeIndex = which;
        String analyticsLabel = stationName+" - "+ items[which].toString();
        new Thread(new LogSelectRunnable(this, analyticsLabel)).start();

        Point pos = null;
        // The tracked position comes first, then the point tapped in StartTouchListener; with
        // neither, the pick ends after logging.
        if(dialogRunnable.startListener.owner.currentPoint != null){
            pos = dialogRunnable.startListener.owner.currentPoint;
        }else{
            if(dialogRunnable.startListener.tapPoint != null){
                pos = dialogRunnable.startListener.tapPoint;
            }else{
                return;
            }
        }
        dialogRunnable.startListener.selectedIndex = dialogRunnable.startListener.owner.getIndexOf(pos);
        dialogRunnable.startListener.choiceIndex = which;
        dialogRunnable.startListener.owner.destinationId = dialogRunnable.startListener.owner.routeData.routeCodes[which];

        // Compares against the picked route code, before getNextId may replace it.
        boolean samePosition = (dialogRunnable.startListener.selectedIndex == dialogRunnable.startListener.owner.destinationId);

        int nextId = dialogRunnable.startListener.owner.getNextId(dialogRunnable.startListener.selectedIndex,
                dialogRunnable.startListener.owner.destinationId);
        if(nextId != -1){
            dialogRunnable.startListener.owner.destinationId = nextId;
        }
        // A start equal to the final destination shows the toast. Otherwise a route is built only
        // when the start also differed from the picked code: start 12, code 12 and next id 15 does
        // neither.
        if(dialogRunnable.startListener.selectedIndex == dialogRunnable.startListener.owner.destinationId){
            dialogRunnable.startListener.owner.pointView.post(new ArrivedToastRunnable(this));
        }else{
            //목적지와 출발지가 다른경우에만 경로 계산을 고려한다.
            if(!samePosition){
                // Stored on the activity before the route thread starts.
                dialogRunnable.startListener.owner.selectedId = dialogRunnable.startListener.selectedIndex;

                new Thread(new RouteUpdateRunnable(this)).start();
            }
        }
    }
}
