package org.lorvono;

import android.view.View;

import isad.BoostActivity;

public class BoostGifClickListener implements View.OnClickListener {
    final BoostActivity activity;

    public BoostGifClickListener(BoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BoostActivity.getGifImage(activity).setEnabled(false);
        BoostActivity.showImageFrame(activity, BoostActivity.getImageIndex(activity));
        BoostActivity.decrementImageIndex(activity);
    }
}
