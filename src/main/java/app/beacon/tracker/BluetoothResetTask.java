/*
 * Retries Bluetooth recovery while no scan result has arrived. Each run waits one second and stops
 * as soon as owner.scanned is set. The first run turns the adapter off and, 500 ms later, on
 * again; if there is no adapter, it posts a toast through owner.handler and stops. Each run that
 * gets past these checks raises retryCount and starts a new thread on this same instance, so the
 * check repeats at most three more times.
 */
package app.beacon.tracker;

import android.bluetooth.BluetoothAdapter;
import android.widget.Toast;

public class BluetoothResetTask implements Runnable {

    public final BaseMapActivity owner;
    public int retryCount;

    public BluetoothResetTask(BaseMapActivity owner) {
        this.owner = owner;
        this.retryCount = 0;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (owner.scanned) {
            return;
        }

        if (retryCount < 3) {
            if (retryCount == 0) {
                BluetoothAdapter adapter = owner.bluetoothAdapter;
                if (adapter == null) {
                    owner.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(owner.activity, "블루투스 모듈이 정상동작 되지 않습니다.", Toast.LENGTH_SHORT).show();
                        }
                    });
                    return;
                }

                adapter.disable();

                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                owner.bluetoothAdapter.enable();
            }

            ++retryCount;
            new Thread(this).start();
        }
    }
}
