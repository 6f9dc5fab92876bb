/*
 * Holds the title and subtitle TextViews of one ItemListAdapter row, stored as the row's tag.
 */
package org.lorvono;

import android.widget.TextView;

class TextViewHolder {
    TextView titleView;
    TextView subtitleView;
}
