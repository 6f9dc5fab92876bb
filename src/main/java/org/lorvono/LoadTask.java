/*
 * Loads the uninstall list off the main thread and then publishes the result on it. In the
 * background it fills the activity's file list with installed app records and its group list with
 * running app items. It checks every app whose package matches a running item, then unchecks the
 * apps named in a string-array resource. Afterwards it rebuilds the selected files, sets the
 * uninstall button's state, color and count, and calls every registered ResultCallback.
 */
package org.lorvono;

import android.os.AsyncTask;

import com.greenapp.auto.optimizer.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.uninstall.UninstallActivity;

public class LoadTask extends AsyncTask {

    final UninstallActivity activity;

    public LoadTask(UninstallActivity activity) {
        this.activity = activity;
    }


    @Override
    protected Object doInBackground(Object[] params) {
        return loadItems((String[]) params);
    }
    protected List<AppItem> loadItems(String... strings) {
        try {
            UninstallActivity.setFileList(this.activity, JunkRepository.getInstalledAppRecords(this.activity.getBaseContext()));
            UninstallActivity.setGroupList(this.activity, JunkRepository.getRunningAppItems());
            // This pass runs after the checking pass, so listed packages end up unchecked. For
            // example, an app that is both running and listed is checked first and then unchecked.
            String[] packageNameArray = this.activity.getResources().getStringArray(R.array.a);
            // The running-app check applies only when a group list exists, while the unchecking
            // pass below runs regardless.
            if (UninstallActivity.getGroupList(this.activity) != null) {
                Iterator it = UninstallActivity.getFileList(this.activity).iterator();
                while (it.hasNext()) {
                    AppItem item = (AppItem) it.next();
                    Iterator it1 = UninstallActivity.getGroupList(this.activity).iterator();
                    while (it1.hasNext()) {
                        JunkItem group = (JunkItem) it1.next();
                        if (item.getPackageName().equals(group.getPackageName())) {
                            item.setChecked(true);
                        }
                    }
                }
            }
            for (Iterator it1 = UninstallActivity.getFileList(this.activity).iterator(); it1.hasNext(); ) {
                AppItem item = (AppItem) it1.next();
                for (String packageName : packageNameArray) {
                    if (item.getPackageName().equals(packageName)) {
                        item.setChecked(false);
                    }
                }
            }
        } catch (Exception e) {

        }
        return UninstallActivity.getFileList(this.activity);
    }

    protected void publishItems(List<AppItem> item) {

        super.onPostExecute(item);
        // All three must exist. Otherwise the selection, the button and the listeners are all left
        // untouched.
        if (UninstallActivity.getSelectedFiles(this.activity) != null && UninstallActivity.getFileList(this.activity) != null && UninstallActivity.getUninstallButton(this.activity) != null) {
            UninstallActivity.getSelectedFiles(this.activity).clear();
            int count = 0;
            for (int i = 0; i < UninstallActivity.getFileList(activity).size(); i++) {
                if (((AppItem) UninstallActivity.getFileList(activity).get(i)).isChecked()) {
                    UninstallActivity.getSelectedFiles(activity).add(UninstallActivity.getFileList(activity).get(i));
                    count++;
                }
            }
            // For example, 3 checked items enable the button with color h and label it with "(3)".
            // No checked items disable it with color n and show "(0)".
            if (count == 0) {
                UninstallActivity.getUninstallButton(activity).setEnabled(false);
                UninstallActivity.getUninstallButton(activity).setBackgroundResource(R.color.n);
            } else {
                UninstallActivity.getUninstallButton(activity).setEnabled(true);
                UninstallActivity.getUninstallButton(activity).setBackgroundResource(R.color.h);
            }
            UninstallActivity.getUninstallButton(activity).setText(StringTable.uninstallLabel + "(" + count + ")");
            // Listeners run last, so the fragments see the final checked states and selected
            // files.
            if (UninstallActivity.getItemListeners(activity) != null) {
                for (ResultCallback onItemsGetItemListener : (ArrayList<ResultCallback>) UninstallActivity.getItemListeners(activity)) {
                    onItemsGetItemListener.onLoaded();

                }
            }
        }
    }
    @Override
    protected void onPostExecute(Object objects) {

        // onPostExecute runs on the main thread, so the view updates in publishItems are made from
        // the UI thread.
        publishItems((List<AppItem>) objects);

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
