/*
 * Stops the overlay's frame animation, replaces it with a still background, then starts the
 * delayed hide through scheduleHide.
 */
package org.lorvono;

import com.greenapp.auto.optimizer.R;

class StopAnimationTask implements Runnable {
    final FloatWindow owner;

    StopAnimationTask(final FloatWindow owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.frameAnimation.stop();
        owner.iconView.setBackgroundResource(R.drawable.fb);
        owner.scheduleHide();
    }
}
