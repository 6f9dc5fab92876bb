/*
 * Collects storage and memory figures for DeviceInfoActivity, then sends message 1 to its tick
 * handler. Each TimeRange carries available space in its end time and total space in its begin
 * time. When external info exists, external and internal figures are added together; otherwise
 * only internal figures are used.
 */
package org.lorvono;

import app.deviceinfo.DeviceInfoActivity;

public class StorageScanRunnable implements Runnable {
    final DeviceInfoActivity owner;

    public StorageScanRunnable(final DeviceInfoActivity owner) {
        this.owner = owner;
    }

    public void run() {
        try {
            TimeRange externalRange = DeviceInfo.getExternalStorageInfo();
            TimeRange internalRange = DeviceInfo.getStorageInfo(AppContext.getContext());
            if (externalRange != null) {
                // With external info present, each figure is a sum: available is external end plus
                // internal end, and total is the sum of the begin times.
                DeviceInfoActivity.setAvailableStorage(owner, externalRange.getEndTime() + internalRange.getEndTime());
                DeviceInfoActivity.setTotalStorage(owner, externalRange.getBeginTime() + internalRange.getBeginTime());
            }
            else {
                DeviceInfoActivity.setAvailableStorage(owner, internalRange.getEndTime());
                DeviceInfoActivity.setTotalStorage(owner, internalRange.getBeginTime());
            }
            DeviceInfoActivity.setAvailableMemory(owner, DeviceInfo.getAvailableMemory(AppContext.getContext()));
            DeviceInfoActivity.setTotalMemory(owner, DeviceInfo.getTotalMemory(AppContext.getContext()));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        DeviceInfoActivity.getTickHandler(owner).sendEmptyMessage(1);
    }
}
