package org.lorvono;

import android.view.View;

import app.home.HomeActivity;

public class HomeFinishClickListener implements View.OnClickListener {

    final HomeActivity activity;

    public HomeFinishClickListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
