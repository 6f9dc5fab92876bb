/*
 * A one-shot layout callback. On the host's first layout it either runs the intro or skips it,
 * depending on isReady.
 */
package org.lorvono;

import android.view.View;

class LayoutChangeListener implements LayoutCallback {

    final AnimationTarget host;

    LayoutChangeListener(AnimationTarget host) {
        this.host = host;
    }

    @Override
    public void onLayout(View view, int left, int top, int right, int bottom) {
        // Unregister before acting, so later layout passes don't start the intro or the skip
        // again.
        this.host.view.setOnLayoutChangeListener(null);
        if (this.host.isReady()) {
            this.host.runIntro();
        } else {
            this.host.runSkip();
        }
    }
}
