package org.lorvono;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.greenapp.auto.optimizer.R;

import app.memory.scan.ScanActivity;

/**
 * One app row of the memory scan list (layout ad).
 */
public class ItemViewHolder extends RecyclerViewHolder {
    public int position;
    public ImageView icon;
    public TextView titleText;
    public TextView subtitleText;
    public TextView countText;
    public View container;
    private ImageView statusIcon;
    private View progressBar;
    final ScanActivity activity;

    public ItemViewHolder(ScanActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        this.container = itemView.findViewById(R.id.item_container);
        this.icon = (ImageView) itemView.findViewById(R.id.item_icon);
        this.titleText = (TextView) itemView.findViewById(R.id.item_title);
        this.subtitleText = (TextView) itemView.findViewById(R.id.item_subtitle);
        this.countText = (TextView) itemView.findViewById(R.id.item_count);
        this.statusIcon = (ImageView) itemView.findViewById(R.id.item_status);
        this.progressBar = itemView.findViewById(R.id.item_progress);
    }

    public static ImageView getStatusIcon(ItemViewHolder holder) {
        return holder.statusIcon;
    }

    public static View getProgressBar(ItemViewHolder holder) {
        return holder.progressBar;
    }
}
