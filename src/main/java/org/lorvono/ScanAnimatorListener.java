package org.lorvono;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener of a row's slide-in; nothing waits for its end.
 */
public class ScanAnimatorListener extends AnimatorListenerAdapter {
    final ItemAdapter adapter;

    public ScanAnimatorListener(ItemAdapter adapter) {
        this.adapter = adapter;
    }
}
