/*
 * Click listener that keeps a reference to a HomeActivity but does nothing when clicked.
 */
package org.lorvono;

import android.view.View;

import app.home.HomeActivity;

public class NoOpClickListener implements View.OnClickListener {

    final HomeActivity activity;

    public NoOpClickListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void onClick(View v) {

    }
}
