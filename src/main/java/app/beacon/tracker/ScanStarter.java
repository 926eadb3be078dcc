/*
 * Starts a Bluetooth LE scan with the owner's callback, after which a background thread calls
 * owner.stopScan once a delay has passed.
 */
package app.beacon.tracker;

import android.os.Build;

public class ScanStarter implements Runnable {

    public final BaseMapActivity owner;

    public ScanStarter(BaseMapActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.bluetoothAdapter.startLeScan(owner.leScanCallback);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // On API 24 and up, when scanGeneration is a multiple of 5, zero included, it is
                // reset and the scan runs 17.5 s longer, 20 s in all; otherwise the scan stops
                // after 2.5 s.
                if (24 <= Build.VERSION.SDK_INT && owner.scanGeneration % 5 == 0) {
                    owner.scanGeneration = 0;

                    try {
                        Thread.sleep(17500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                owner.stopScan();
            }
        }).start();
    }
}
