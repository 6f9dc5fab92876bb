package org.lorvono;

import app.deviceinfo.DeviceInfoActivity;

import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;

public class DeviceInfoHandler extends Handler {
    final DeviceInfoActivity owner;

    public DeviceInfoHandler(final DeviceInfoActivity owner) {
        this.owner = owner;
    }

    public void handleMessage(final Message msg) {
        if (msg.what == 0) {
            DeviceInfoActivity.tick(owner);
        }
        else if (msg.what == 1) {
            String storageStr = Formatter.formatFileSize(owner.getBaseContext(), DeviceInfoActivity.getTotalStorage(owner));
            long used = DeviceInfoActivity.getTotalStorage(owner) - DeviceInfoActivity.getAvailableStorage(owner);
            final double ratio = (double) (DeviceInfoActivity.getTotalStorage(owner) - DeviceInfoActivity.getAvailableStorage(owner)) / DeviceInfoActivity.getTotalStorage(owner);
            final int rate = (int) (ratio * 100);
            String usedStr = Formatter.formatFileSize(owner.getBaseContext(), used);
            DeviceInfoActivity.getStorageProgress(owner).setProgress(rate);
            DeviceInfoActivity.getStorageUsedText(owner).setText(usedStr);
            DeviceInfoActivity.getStorageTotalText(owner).setText("/" + storageStr);
            // 设置已使用/总共内存
            long memoryUsed = DeviceInfoActivity.getTotalMemory(owner) - DeviceInfoActivity.getAvailableMemory(owner);
            final float memoryUsedRate = (float) memoryUsed / DeviceInfoActivity.getTotalMemory(owner);
            final int memoryRate = (int) (memoryUsedRate * 100);
            String memoryTotalStr = Formatter.formatFileSize(owner.getBaseContext(), DeviceInfoActivity.getTotalMemory(owner));
            String memoryUsedStr = Formatter.formatFileSize(owner.getBaseContext(), memoryUsed);
            DeviceInfoActivity.getMemoryProgress(owner).setProgress(memoryRate);
            DeviceInfoActivity.getMemoryUsedText(owner).setText(memoryUsedStr);
            DeviceInfoActivity.getMemoryTotalText(owner).setText("/" + memoryTotalStr);
        }
        super.handleMessage(msg);
    }
}
