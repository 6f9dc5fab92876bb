/*
 * Click handler on the overlay's root view that hides the FloatWindow as soon as it is tapped.
 */
package org.lorvono;

import android.view.View;

class CloseClickListener3 implements View.OnClickListener {
    final FloatWindow owner;

    CloseClickListener3(final FloatWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        owner.hide();
    }
}
