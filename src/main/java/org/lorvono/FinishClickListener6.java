package org.lorvono;

import android.view.View;

import app.home.HomeActivity;

public class FinishClickListener6 implements View.OnClickListener {

    final HomeActivity activity;

    public FinishClickListener6(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
