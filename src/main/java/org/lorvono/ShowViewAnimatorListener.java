package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.ui.checkmark.CheckmarkView;

public class ShowViewAnimatorListener extends AnimatorListenerAdapter {

    final CheckmarkView view;

    public ShowViewAnimatorListener(CheckmarkView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.view.setVisibility(View.VISIBLE);
    }
}
