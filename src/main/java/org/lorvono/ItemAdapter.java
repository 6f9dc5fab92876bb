/*
 * Binds scanned junk entries to list rows and slides rows in from the right. Each bind reads the
 * activity's loading, selected, scan-done and results-shown state, so after that state changes the
 * adapter must be notified before rows will reflect it. A row that should animate is parked off to
 * the right and gets a delayed RowSlideInRunnable. animateIn then moves the row from that parked X
 * back to 0.
 */
package org.lorvono;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import app.memory.scan.ScanActivity;

import com.greenapp.auto.optimizer.R;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerAdapter<RecyclerViewHolder> {

    final ScanActivity activity;
    /**
     * Null until setItems is called; while it is null, getItemCount reports 0.
     */
    private ArrayList<JunkItem> items;

    private ItemAdapter(ScanActivity activity) {
        this.activity = activity;
    }

    public ItemAdapter(ScanActivity activity, MainHandler mainHandler) {
        this(activity);
    }

    /**
     * A static entry point that lets other code start a row's slide-in, which goes through the
     * private animateIn.
     */
    static void animateHolderIn(ItemAdapter adapter, ItemViewHolder holder) {
        adapter.animateIn(holder);
    }

    private void animateIn(ItemViewHolder holder) {
        // Starts where onBindViewHolder parks the row and ends at 0. For example, a bar width of
        // 1080 with 48 returned by dpToPx gives 1032 down to 0 over 800 ms.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(ScanActivity.getFullBarWidth(this.activity) - BitmapConverter.dpToPx(16.0F), 0);
        valueAnimator.addUpdateListener(new ItemSlideUpdateListener(this, holder));
        valueAnimator.addListener(new ScanAnimatorListener(this));
        valueAnimator.setDuration(800);
        valueAnimator.start();
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = View.inflate(this.activity, R.layout.ad, null);
        return new ItemViewHolder(this.activity, view);
    }

    /**
     * Only swaps the list; call notifyDataSetChanged afterwards so the rows are rebound.
     */
    public void setItems(ArrayList<JunkItem> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = ((ItemViewHolder) holder);
        itemViewHolder.position = position;
        // Indexes items directly, so items must be non-null whenever getItemCount returns more
        // than 0.
        final JunkItem junkItem = this.items.get(position);
        itemViewHolder.icon.setImageDrawable(junkItem.getIcon());
        itemViewHolder.titleText.setText(junkItem.getTitle());
        itemViewHolder.subtitleText.setText(StringTable.sizePrefix + junkItem.getSize() + "M");

        itemViewHolder.countText.setText(StringTable.percentPrefix + junkItem.getPercent() + "%");

        // A new listener is made on every bind, so it captures this row's current position and
        // holder.
        itemViewHolder.container.setOnClickListener(new ToggleClickListener(this, position, itemViewHolder));

        // Reset X first, because a recycled holder may still be offset from an earlier slide.
        itemViewHolder.container.setX(0);

        ItemViewHolder.getStatusIcon(itemViewHolder).setVisibility(View.VISIBLE);
        ItemViewHolder.getProgressBar(itemViewHolder).setVisibility(View.GONE);

        // While loading, every row shows the same image. After that, the image follows this
        // position's selected state.
        if (ScanActivity.isLoading(this.activity)) {
            ItemViewHolder.getStatusIcon(itemViewHolder).setImageResource(R.drawable.e9);

        } else {
            if (ScanActivity.getSelected(this.activity).get(position)) {
                ItemViewHolder.getStatusIcon(itemViewHolder).setImageResource(R.drawable.e8);
            } else {
                ItemViewHolder.getStatusIcon(itemViewHolder).setImageResource(R.drawable.e7);
            }
        }

        // A row that is selected while results are shown stays where it is. Any other row may be
        // parked off to the right.
        if (!ScanActivity.isResultsShown(this.activity) || !ScanActivity.getSelected(this.activity).get(position)) {

            if (!ScanActivity.isScanDone(this.activity)) {

                // Park the row at the X that animateIn starts from, so the slide ends back at 0.
                itemViewHolder.container.setX(ScanActivity.getFullBarWidth(this.activity) - BitmapConverter.dpToPx(16.0F));

                // The delay grows with position: row 0 is posted at once and row 3 after 300 ms.
                if (!ScanActivity.isResultsShown(this.activity)) {
                    // stagger the slide-in of each row
                    ScanActivity.getHandler(this.activity).postDelayed(new RowSlideInRunnable(this, itemViewHolder), position * 100);
                }
            }
        }
    }
}
