package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.memory.scan.ScanActivity;

class MoveIconOnAnimEndListener extends AnimatorListenerAdapter {

    final MemoryCleanClickListener owner;

    MoveIconOnAnimEndListener(MemoryCleanClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        ScanActivity.getCheckIcon(this.owner.activity).setVisibility(View.GONE);
        ScanActivity.getSparkIcon(this.owner.activity).setVisibility(View.GONE);
        ScanActivity.triggerMoveIcon(this.owner.activity);
    }
}
