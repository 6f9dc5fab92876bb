package org.lorvono;

import android.view.View;

import isad.BoostActivity;

public class ShowProgressTask implements Runnable {
    final BoostActivity activity;

    public ShowProgressTask(BoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BoostActivity.getCheckmarkView(activity).setVisibility(View.VISIBLE);
        BoostActivity.getCheckmarkView(activity).playSuccessAnimation();
    }
}
