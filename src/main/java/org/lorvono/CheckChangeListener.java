/*
 * Created on every bind, with the row's position at that moment. On a toggle, it writes the new
 * state into the adapter's item at that position and then notifies every registered
 * DataChangeListener.
 */
package org.lorvono;

import android.widget.CompoundButton;

import java.util.Iterator;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final AppListAdapter adapter;
    final AppViewHolder holder;
    final int position;

    CheckChangeListener(AppListAdapter adapter, AppViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox already holds this state, so this call does not fire the listener again.
        this.holder.checkBox.setChecked(isChecked);
        this.adapter.items.get(this.position).setChecked(isChecked);
        // Listeners run after the item is updated, so they see the new checked state.
        if (this.adapter.changeListeners != null) {
            Iterator it = this.adapter.changeListeners.iterator();
            while (it.hasNext()) {
                ((DataChangeListener) it.next()).onChanged();
            }
        }
    }
}
