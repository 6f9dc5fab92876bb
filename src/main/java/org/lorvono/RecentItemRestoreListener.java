package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.greenapp.auto.optimizer.R;

import app.scan.ScanResultActivity;

/**
 * When a found app icon has landed: counts the app as found, shows its icon in the newest cell of
 * its row in place of the placeholder, hides the flown icon and refreshes the grid.
 */
public class RecentItemRestoreListener extends AnimatorListenerAdapter {
    final ScanResultActivity activity;
    final JunkItem item;
    final View view;

    public RecentItemRestoreListener(ScanResultActivity activity, JunkItem item, View view) {
        this.activity = activity;
        this.item = item;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ScanResultActivity.getFoundItems(this.activity).add(this.item);
        LinearLayout row = ScanResultActivity.getAddedCount(this.activity) <= 5
                ? ScanResultActivity.getTopRow(this.activity) : ScanResultActivity.getBottomRow(this.activity);
        ((ImageView) row.getChildAt(0).findViewById(R.id.i9)).setImageDrawable(this.item.getIcon());
        this.view.setVisibility(View.GONE);
        ScanResultActivity.getAdapter(this.activity).notifyDataSetChanged();
    }
}
