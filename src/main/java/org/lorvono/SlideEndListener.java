/*
 * Runs when one row's slide-out ends. Only the row at the last index of packageNames then clears
 * the adapter's list and map and fires OnAllRemovedListener.
 */
package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SlideEndListener extends AnimatorListenerAdapter {
    final NotificationGroupAdapter adapter;
    final int position;

    SlideEndListener(NotificationGroupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // With 4 packages only position 3 passes this check; its slide starts last, after 600 ms,
        // so it is also the last to finish.
        if (position == adapter.packageNames.size() - 1) {
            adapter.packageNames.clear();
            adapter.itemsByPackage.clear();
            if (adapter.listener != null)
                adapter.listener.onAllRemoved();
        }
    }
}
