/*
 * Callback pair reporting that a given view was shown or hidden.
 */
package org.lorvono;

import android.view.View;

interface OnViewEventListener {
    void onViewShown(View view);

    void onViewHidden(View view);
}
