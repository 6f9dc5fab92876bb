/*
 * Click handler on the overlay's root view that hides the FloatWindow as soon as it is tapped.
 */
package org.lorvono;

import android.view.View;

class HideWindowClickListener implements View.OnClickListener {
    final FloatWindow owner;

    HideWindowClickListener(final FloatWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        owner.hide();
    }
}
