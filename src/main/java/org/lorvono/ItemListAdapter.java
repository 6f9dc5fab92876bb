/*
 * Backs an inner ListView with one two-line row per NotificationEntry, showing its title and summary. A
 * row is inflated once and then recycled. Its TextViewHolder is stored as the view tag, so
 * findViewById runs only on the first inflation. The list is kept by reference, so changes made
 * elsewhere appear after notifyDataSetChanged.
 */
package org.lorvono;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.greenapp.auto.optimizer.R;

import java.util.ArrayList;
import java.util.List;

public class ItemListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The empty default is always replaced by the constructor argument, which may be null.
     */
    private List<NotificationEntry> items = new ArrayList<NotificationEntry>();

    public ItemListAdapter(Context context, List<NotificationEntry> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView draws no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an item's id changes when the items before it shift.
        return position;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        TextViewHolder holder;
        // A null convertView means there is no recycled row to reuse, so the layout is inflated
        // and its holder built.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.ba, parent, false);
            holder = new TextViewHolder();
            holder.titleView = ((TextView) convertView.findViewById(R.id.lj));
            holder.subtitleView = ((TextView) convertView.findViewById(R.id.lk));
            convertView.setTag(holder);
        } else {
            holder = (TextViewHolder) convertView.getTag();
        }
        holder.titleView.setText((items.get(position).title));
        holder.subtitleView.setText((items.get(position).getSummary()));
        return convertView;
    }
}
