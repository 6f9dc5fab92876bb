package org.lorvono;

import android.view.View;

import guide.GuideActivity;

/**
 * The guide's start button: opens the settings page.
 */
public class HostClickListener implements View.OnClickListener {

    final GuideActivity activity;

    public HostClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GuideActivity.runOpenSettings(activity);
    }
}
