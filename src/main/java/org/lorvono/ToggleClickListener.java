package org.lorvono;

import android.view.View;

import com.greenapp.auto.optimizer.R;

import app.memory.scan.ScanActivity;

/**
 * A tap on a row flips whether that app is selected, shows it with the row's status icon and
 * updates the selected total.
 */
public class ToggleClickListener implements View.OnClickListener {
    final ItemAdapter adapter;
    final int position;
    final ItemViewHolder holder;

    public ToggleClickListener(ItemAdapter adapter, int position, ItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        boolean checked = !ScanActivity.getSelected(this.adapter.activity).get(this.position);
        ScanActivity.getSelected(this.adapter.activity).set(this.position, checked);
        ItemViewHolder.getStatusIcon(this.holder).setImageResource(checked ? R.drawable.e8 : R.drawable.e7);
        ScanActivity.getTotalSize(this.adapter.activity);
    }
}
