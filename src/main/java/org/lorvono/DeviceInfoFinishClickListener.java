package org.lorvono;

import app.deviceinfo.DeviceInfoActivity;

import android.view.View;

public class DeviceInfoFinishClickListener implements View.OnClickListener {
    final DeviceInfoActivity owner;

    public DeviceInfoFinishClickListener(final DeviceInfoActivity owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.finish();
    }
}
