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
            String storageStr = Formatter.formatFileSize(owner.getBaseContext(), DeviceInfoActivity.getLastElapsed(owner));
            long used = DeviceInfoActivity.getLastElapsed(owner) - DeviceInfoActivity.getStartElapsed(owner);
            final double ratio = (double) (DeviceInfoActivity.getLastElapsed(owner) - DeviceInfoActivity.getStartElapsed(owner)) / DeviceInfoActivity.getLastElapsed(owner);
            final int rate = (int) (ratio * 100);
            String usedStr = Formatter.formatFileSize(owner.getBaseContext(), used);
            DeviceInfoActivity.getMemoryProgress(owner).setProgress(rate);
            DeviceInfoActivity.getMemoryText(owner).setText(usedStr);
            DeviceInfoActivity.getCpuText(owner).setText("/" + storageStr);
            // 设置已使用/总共内存
            long romused = DeviceInfoActivity.getNetTimeStamp(owner) - DeviceInfoActivity.getCpuTimeStamp(owner);
            final float romusedRate = (float) romused / DeviceInfoActivity.getNetTimeStamp(owner);
            final int romrate = (int) (romusedRate * 100);
            String byRom = Formatter.formatFileSize(owner.getBaseContext(), DeviceInfoActivity.getNetTimeStamp(owner));
            String romUsed = Formatter.formatFileSize(owner.getBaseContext(), romused);
            DeviceInfoActivity.getUsageProgress(owner).setProgress(romrate);
            DeviceInfoActivity.getRomText(owner).setText(romUsed);
            DeviceInfoActivity.getStorageText(owner).setText("/" + byRom);
        }
        super.handleMessage(msg);
    }
}
