/*
 * Runnable that sends an empty message with what 0 to DeviceInfoActivity's tick handler.
 */
package org.lorvono;

import app.deviceinfo.DeviceInfoActivity;

public class ProgressTickRunnable implements Runnable {
    final DeviceInfoActivity owner;

    public ProgressTickRunnable(final DeviceInfoActivity owner) {
        this.owner = owner;
    }

    public void run() {
        DeviceInfoActivity.getTickHandler(owner).sendEmptyMessage(0);
    }
}
