package org.lorvono;

import android.view.View;

class ScrollUtils {

    /** Scrolls the view's content vertically by dy pixels. */
    static void scrollBy(View view, int dy) {
        view.scrollBy(0, dy);
    }
}
