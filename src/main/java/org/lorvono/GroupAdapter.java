package org.lorvono;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.greenapp.auto.optimizer.R;

import java.util.ArrayList;

import app.ui.widget.LoadingSpinnerView;
import isad.BoostActivity;
import widget.list.HeaderExpandableListView;

/**
 * The junk groups of BoostActivity: a group row (name, size, a spinner until the group is done,
 * then its check box) and one row per item (icon, label, size, check box). Sizes are in KB.
 */
public class GroupAdapter extends BaseExpandableListAdapter implements View.OnClickListener {
    final BoostActivity activity;
    private final ArrayList<AppGroup> groups;
    private BoolCallback callback;
    private boolean scanning = false;

    // the list draws its pinned header with getGroupView, so the adapter needs nothing more of it
    public GroupAdapter(BoostActivity activity, ArrayList<AppGroup> groups, HeaderExpandableListView listView) {
        this.activity = activity;
        this.groups = groups;
    }

    public void setCallback(BoolCallback callback) {
        this.callback = callback;
    }

    // set while the checked items are being cleaned: every group shows its spinner again
    public void setScanning(boolean scanning) {
        this.scanning = scanning;
        notifyDataSetChanged();
    }

    public void release() {
        this.callback = null;
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.groups.get(groupPosition).children.size();
    }

    @Override
    public AppGroup getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public CleanableItem getChild(int groupPosition, int childPosition) {
        return this.groups.get(groupPosition).children.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(this.activity).inflate(R.layout.ay, parent, false);
        AppGroup group = getGroup(groupPosition);
        boolean busy = this.scanning || !(group.complete || group.pending);
        ((TextView) view.findViewById(R.id.group_name)).setText(group.name);
        ((TextView) view.findViewById(R.id.group_size)).setText(sizeText(group.size));
        LoadingSpinnerView spinner = (LoadingSpinnerView) view.findViewById(R.id.group_spinner);
        spinner.setFinishLoading(!busy);
        spinner.setVisibility(busy ? View.VISIBLE : View.GONE);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.group_check);
        checkBox.setVisibility(busy ? View.GONE : View.VISIBLE);
        checkBox.setChecked(group.checked);
        checkBox.setTag(groupPosition);
        checkBox.setOnClickListener(this);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(this.activity).inflate(R.layout.boost_child_row, parent, false);
        CleanableItem item = getChild(groupPosition, childPosition);
        ((ImageView) view.findViewById(R.id.child_icon)).setImageBitmap(item.getIcon());
        ((TextView) view.findViewById(R.id.child_label)).setText(item.getLabel());
        ((TextView) view.findViewById(R.id.child_size)).setText(sizeText((long) item.getSize()));
        ((CheckBox) view.findViewById(R.id.child_check)).setChecked(item.isChecked());
        return view;
    }

    // the group's check box: checks or unchecks all its items
    @Override
    public void onClick(View v) {
        AppGroup group = getGroup((Integer) v.getTag());
        group.checked = ((CheckBox) v).isChecked();
        for (CleanableItem item : group.children) {
            item.setChecked(group.checked);
        }
        notifyDataSetChanged();
        if (this.callback != null) {
            this.callback.onResult(group.checked);
        }
    }

    private static String sizeText(long kb) {
        String[] size = FileSizeCalculator.formatSize(kb * 1024L);
        return size[0] + " " + size[1];
    }
}
