package org.lorvono;

import android.view.View;

import isad.BoostActivity;

public class BoostCloseClickListener implements View.OnClickListener {
    final BoostActivity owner;

    public BoostCloseClickListener(final BoostActivity owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.finish();
    }
}
