package org.lorvono;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.greenapp.auto.optimizer.R;

import app.scan.ScanResultActivity;

/**
 * The grid of the scan result screen: the icons of the apps found so far (layout c0).
 */
public class CleanItemAdapter extends RecyclerAdapter<RecyclerViewHolder> {
    final ScanResultActivity activity;

    public CleanItemAdapter(ScanResultActivity activity, Object unused) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return ScanResultActivity.getFoundItems(this.activity).size();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.c0, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        JunkItem item = (JunkItem) ScanResultActivity.getFoundItems(this.activity).get(position);
        ((ImageView) holder.itemView.findViewById(R.id.g4)).setImageDrawable(item.getIcon());
    }
}
