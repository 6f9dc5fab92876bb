package org.lorvono;

import android.animation.AnimatorListenerAdapter;

import isad.BoostActivity;

/**
 * Listens to the end of the result panel's reveal; nothing in the code follows it.
 */
public class ResultAnimListener extends AnimatorListenerAdapter {
    final BoostActivity activity;

    public ResultAnimListener(BoostActivity activity) {
        this.activity = activity;
    }
}
