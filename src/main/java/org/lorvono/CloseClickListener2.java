package org.lorvono;

import android.view.View;

import isad.BoostActivity;

public class CloseClickListener2 implements View.OnClickListener {
    final BoostActivity owner;

    public CloseClickListener2(final BoostActivity owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.finish();
    }
}
