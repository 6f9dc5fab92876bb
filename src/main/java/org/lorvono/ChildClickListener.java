/*
 * Toggles a tapped child item in the boost list: flips its checked state, recomputes the parent
 * group's checkbox from all its children, refreshes the adapter and notifies the activity with
 * onResult(false).
 */
package org.lorvono;

import android.view.View;
import android.widget.ExpandableListView;

import isad.BoostActivity;

public class ChildClickListener implements ExpandableListView.OnChildClickListener {
    final BoostActivity activity;

    public ChildClickListener(BoostActivity boostActivity) {
        activity = boostActivity;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        AppGroup appGroup = BoostActivity.getGroups(activity).get(groupPosition);
        CleanableItem cleanableItem = appGroup.children.get(childPosition);
        cleanableItem.setChecked(!cleanableItem.isChecked());
        appGroup.refreshChecked();
        BoostActivity.getAdapter(activity).notifyDataSetChanged();
        activity.onResult(false);
        // Returning false reports the click as not consumed.
        return false;
    }
}
