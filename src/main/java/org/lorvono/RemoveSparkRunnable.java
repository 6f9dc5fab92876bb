/*
 * Removes one sparkle image from the icon group when run; spawnSparkle posts it 300 ms after
 * adding that image.
 */
package org.lorvono;

import android.widget.ImageView;

class RemoveSparkRunnable implements Runnable {

    final CleanerOverlay widget;

    final ImageView sparkView;


    RemoveSparkRunnable(CleanerOverlay widget, ImageView sparkView) {
        this.widget = widget;
        this.sparkView = sparkView;
    }

    @Override
    public void run() {
        widget.iconLayout.removeView(this.sparkView);
    }
}
