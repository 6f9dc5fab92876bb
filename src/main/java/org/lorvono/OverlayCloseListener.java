/*
 * Removes the overlay window when its close area is clicked, by calling CleanerOverlay.dismiss.
 */
package org.lorvono;

import android.view.View;

class OverlayCloseListener implements View.OnClickListener {

    final CleanerOverlay widget;


    OverlayCloseListener(CleanerOverlay widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        widget.dismiss();
    }
}
