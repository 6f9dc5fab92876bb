/*
 * Caches the five views of one NotificationGroupAdapter row; the holder is stored as the row's tag, so a
 * recycled row skips findViewById.
 */
package org.lorvono;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class NotificationGroupViewHolder {
    ImageView iconView;
    TextView labelView;
    RelativeLayout itemLayout;
    ImageView removeButton;
    ListView listView;
}
