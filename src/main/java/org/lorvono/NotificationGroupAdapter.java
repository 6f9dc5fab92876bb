/*
 * Shows one row per package that has stored notifications. Each row has the app's icon and label,
 * a remove button, and a nested ListView of that package's NotificationEntry items. Row order follows
 * packageNames, which is filled once from the map's key set when the adapter is built. In edit
 * mode every bound row deletes its package's notifications and slides off screen, staggered by
 * position; SlideEndListener clears all data after the last row finishes. A single removal goes
 * through RemoveClickListener, which reports through OnDataChangedListener.
 */
package org.lorvono;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.greenapp.auto.optimizer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NotificationGroupAdapter extends BaseAdapter {
    /**
     * getView and the listeners index into this list by position, and the map is read only through
     * these keys.
     */
    List<String> packageNames = new ArrayList<>();
    Map<String, List<NotificationEntry>> itemsByPackage;
    Context context;
    private boolean editMode = false;
    private PackageManager packageManager;
    /**
     * Distance in pixels a row travels when it slides out, taken from
     * BitmapConverter.getScreenWidth() when the adapter is built.
     */
    private int slideOffset = BitmapConverter.getScreenWidth();
    OnDataChangedListener callback;
    /**
     * Set by setEditMode and called by SlideEndListener after the last row has slid out.
     */
    OnAllRemovedListener listener;

    public NotificationGroupAdapter(Context context, Map<String, List<NotificationEntry>> items, OnDataChangedListener callback) {
        this.context = context;
        this.itemsByPackage = items;
        this.callback = callback;
        for (String k : itemsByPackage.keySet()) {
            packageNames.add(k);
        }
        packageManager = this.context.getPackageManager();
    }

    void slideOut(final RelativeLayout item, final int position) {
        // Moves X from 0 to minus the offset plus 16 dp, so the row ends past the left edge; with
        // an offset of 1080 and 16 dp at 48 px, the end value is -1128.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(0, -(slideOffset + BitmapConverter.dpToPx(16.0F)));
        valueAnimator.addUpdateListener(new SlideUpdateListener(this, item));
        valueAnimator.addListener(new SlideEndListener(this, position));
        // Each slide lasts 300 ms, longer than the 200 ms stagger set in getView, so neighbouring
        // slides overlap.
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    @Override
    public int getCount() {
        return packageNames == null ? 0 : packageNames.size();
    }

    @Override
    public Object getItem(int position) {
        return packageNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView,
                        final ViewGroup parent) {
        NotificationGroupViewHolder holder;

        if (convertView == null) {
            holder = new NotificationGroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.bb, parent, false);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.ll);
            holder.listView = (ListView) convertView.findViewById(R.id.lq);
            holder.iconView = (ImageView) convertView.findViewById(R.id.ln);
            holder.labelView = (TextView) convertView.findViewById(R.id.lo);
            holder.removeButton = (ImageView) convertView.findViewById(R.id.lp);
            convertView.setTag(holder);
        } else {
            holder = (NotificationGroupViewHolder) convertView.getTag();
        }
        // setEditMode calls notifyDataSetChanged, so every visible row is bound again. Each bound
        // row then deletes its package's notifications and schedules its own slide-out.
        if (editMode) {
            NotificationDao.getInstance(context).deleteNotification(packageNames.get(position));
            // The delay grows with position: row 0 starts at once and row 3 after 600 ms, giving a
            // top-to-bottom cascade. new Handler() binds to the current thread's looper.
            new Handler().postDelayed(new DelayedSlideOutTask(this, holder, position), position * 200);
        }
        holder.iconView
                .setImageDrawable(AppUtils.loadIcon(packageManager, packageNames.get(position)));
        holder.labelView
                .setText(AppUtils.loadLabel(packageManager, packageNames.get(position)));
        // A new inner adapter is built on every bind, over this package's list from the map.
        holder.listView.setAdapter(new ItemListAdapter(context, itemsByPackage.get(packageNames.get(position))));
        // The listener keeps this bind's position, so a click removes whichever package is at that
        // index when it is clicked.
        holder.removeButton.setOnClickListener(new RemoveClickListener(this, position));
        return convertView;
    }

    /**
     * The listener must be stored before notifyDataSetChanged, because the rebind starts
     * animations whose end handler reads it.
     */
    public void setEditMode(boolean editMode, OnAllRemovedListener listener) {
        this.editMode = editMode;
        this.listener = listener;
        this.notifyDataSetChanged();
    }
}
