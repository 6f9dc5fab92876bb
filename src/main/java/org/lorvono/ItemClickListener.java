/*
 * Receives a row click with the clicked view and the position stored in that view's tag.
 */
package org.lorvono;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
