/*
 * Holds one list row's child views, looked up once when the holder is built, so that
 * AppListAdapter can bind items without repeated findViewById calls. CheckChangeListener reaches
 * the row's checkbox through this holder.
 */
package org.lorvono;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.greenapp.auto.optimizer.R;

public class AppViewHolder extends RecyclerViewHolder {
    public ImageView icon;
    public TextView titleView;
    public TextView dateView;
    public TextView sizeView;
    public TextView unitView;
    public CheckBox checkBox;
    public View itemView;
    final AppListAdapter adapter;
    public AppViewHolder(AppListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemView = itemView;
        // The ids must exist in the row layout inflated by AppListAdapter. Otherwise the fields
        // are null and binding fails.
        this.icon = (ImageView) itemView.findViewById(R.id.gm);
        this.titleView = (TextView) itemView.findViewById(R.id.l9);
        this.dateView = (TextView) itemView.findViewById(R.id.l_);
        this.sizeView = (TextView) itemView.findViewById(R.id.la);
        this.unitView = (TextView) itemView.findViewById(R.id.lb);
        this.checkBox = (CheckBox) itemView.findViewById(R.id.cr);
    }
}
