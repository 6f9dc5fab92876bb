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
                DeviceInfoActivity.setStartElapsed(owner, externalRange.getEndTime() + internalRange.getEndTime());
                DeviceInfoActivity.setLastElapsed(owner, externalRange.getBeginTime() + internalRange.getBeginTime());
            }
            else {
                DeviceInfoActivity.setStartElapsed(owner, internalRange.getEndTime());
                DeviceInfoActivity.setLastElapsed(owner, internalRange.getBeginTime());
            }
            DeviceInfoActivity.setCpuTimeStamp(owner, DeviceInfo.getAvailableMemory(AppContext.getContext()));
            DeviceInfoActivity.setNetTimeStamp(owner, DeviceInfo.getTotalMemory(AppContext.getContext()));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        DeviceInfoActivity.getTickHandler(owner).sendEmptyMessage(1);
    }
}
