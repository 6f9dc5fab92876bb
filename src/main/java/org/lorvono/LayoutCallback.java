/*
 * Callback that receives a view together with its new left, top, right and bottom edges after
 * layout.
 */
package org.lorvono;

import android.view.View;

interface LayoutCallback {

    void onLayout(View view, int left, int top, int right, int bottom);
}
