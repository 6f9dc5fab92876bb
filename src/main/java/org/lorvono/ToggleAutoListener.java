package org.lorvono;

import android.content.Intent;
import android.view.View;

import com.greenapp.auto.optimizer.R;

import app.scan2.ScanActivity;

/**
 * Flips the auto-clean flag and the screen with it: off shows button image eg, the empty view and
 * a disabled list, as onCreate does; on shows image ef and an enabled list. It then asks the
 * running CleanerService to refresh, which clears the status bar when the flag is on.
 */
public class ToggleAutoListener implements View.OnClickListener {
    final ScanActivity activity;

    public ToggleAutoListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean enabled = !SettingsManager.getInstance().isFirstRun();
        SettingsManager.getInstance().setFirstRun(enabled);
        ScanActivity.getActionButton(this.activity).setBackgroundResource(enabled ? R.drawable.ef : R.drawable.eg);
        ScanActivity.getEmptyView(this.activity).setVisibility(
                enabled && ScanActivity.getListView(this.activity).getCount() > 0 ? View.GONE : View.VISIBLE);
        ScanActivity.getListView(this.activity).setEnabled(enabled);
        this.activity.sendBroadcast(new Intent(SettingsManager.ACTION_REFRESH));
    }
}
