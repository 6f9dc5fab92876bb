package org.lorvono;

import guide.GuideActivity;

/**
 * Posted from GuideActivity.onCreate; starts the scripted enter animation.
 */
public class EnterDelayRunnable implements Runnable {

    final GuideActivity activity;

    public EnterDelayRunnable(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GuideActivity.startEnterAnimation(activity);
    }
}
