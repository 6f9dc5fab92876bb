package org.lorvono;

import android.os.AsyncTask;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.scan2.ScanActivity;

/**
 * Loads the stored notifications grouped by package, in the order their packages first appear,
 * and shows them in the screen's list; then hides the progress bar and shows the header, or the
 * empty view when nothing is stored. As the list's OnDataChangedListener it does the same once the
 * last row is removed.
 */
public class LoadAppsTask extends AsyncTask<String, Void, Map<String, List<NotificationEntry>>> implements OnDataChangedListener {
    final ScanActivity activity;

    public LoadAppsTask(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Map<String, List<NotificationEntry>> doInBackground(String... params) {
        NotificationDao dao = NotificationDao.getInstance(this.activity.getApplicationContext());
        Map<String, List<NotificationEntry>> items = new LinkedHashMap<>();
        for (NotificationRecord record : dao.getAllNotifications()) {
            if (!items.containsKey(record.getPackageName())) {
                items.put(record.getPackageName(), dao.getEntries(record.getPackageName()));
            }
        }
        return items;
    }

    @Override
    protected void onPostExecute(Map<String, List<NotificationEntry>> items) {
        ScanActivity.getListView(this.activity).setAdapter(new NotificationGroupAdapter(this.activity, items, this));
        ScanActivity.getProgressBar(this.activity).setVisibility(View.GONE);
        ScanActivity.getHeaderLayout(this.activity).setVisibility(View.VISIBLE);
        onDataChanged();
    }

    @Override
    public void onDataChanged() {
        if (ScanActivity.getListView(this.activity).getCount() == 0) {
            ScanActivity.getEmptyView(this.activity).setVisibility(View.VISIBLE);
            ScanActivity.getHeaderLayout(this.activity).setVisibility(View.GONE);
        }
    }
}
