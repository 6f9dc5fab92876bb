package org.lorvono;

import app.deviceinfo.DeviceInfoActivity;

import android.view.View;

public class FinishClickListener2 implements View.OnClickListener {
    final DeviceInfoActivity owner;

    public FinishClickListener2(final DeviceInfoActivity owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.finish();
    }
}
