/*
 * Fills in BoostNotifier's progress notification in two steps: doInBackground computes the battery
 * tier and a Fahrenheit temperature off the main thread, and onPostExecute writes them on the main
 * thread into BoostNotifier's shared RemoteViews and reposts notification 1111. The values travel
 * as an Object array holding the tier and then the temperature.
 */
package org.lorvono;

import android.os.AsyncTask;

import com.greenapp.auto.optimizer.R;

class NotificationUpdateTask extends AsyncTask<String, Integer, Object[]> {

    @Override
    protected Object[] doInBackground(String... computed) {

        return computeUpdate(computed);
    }

    protected void updateNotificationUi(Object[] computed) {

        super.onPostExecute(computed);

        int batteryLevelTier = (int) computed[0];

        int temperature = (int) computed[1];

        // Guards against running before BoostNotifier has filled its static fields.
        if (BoostNotifier.remoteViews == null || BoostNotifier.notificationManager == null || BoostNotifier.builder == null) {
            return;
        }

        // Tier 0 matches no branch, so the battery icon is left as it was.
        if (batteryLevelTier == 1) {
            BoostNotifier.remoteViews.setImageViewResource(R.id.kw, R.drawable.dd);
        } else if (batteryLevelTier == 2) {
            BoostNotifier.remoteViews.setImageViewResource(R.id.kw, R.drawable.de);
        } else if (batteryLevelTier == 3) {
            BoostNotifier.remoteViews.setImageViewResource(R.id.kw, R.drawable.dc);
        }

        BoostNotifier.remoteViews.setTextViewText(R.id.ku, temperature + "\u00b0");

        BoostNotifier.bindClickIntents(BoostNotifier.remoteViews, AppContext.getContext(), temperature);

        BoostNotifier.notificationManager.notify(1111, BoostNotifier.builder.build());
    }



    protected Object[] computeUpdate(String... args) {

        int temperature;

        // Example: a saved 95 stored three hours ago is used; stored one hour ago, a fresh battery
        // reading is taken instead.
        if (BoostNotifier.shouldShowNotification() && PrefsHelper.getInt(StringTable.KEY_SAVED_TEMPERATURE, 0) > 0) {
            temperature = PrefsHelper.getInt(StringTable.KEY_SAVED_TEMPERATURE, 0);
        } else {
            temperature = BoostNotifier.getTemperatureFahrenheit();
        }

        // The order here must match the index reads, 0 and then 1, in updateNotificationUi.
        return new Object[]{BoostNotifier.getBatteryLevelTier(), temperature};
    }



    @Override
    protected void onPostExecute(Object[] result) {

        updateNotificationUi(result);
    }


    @Override
    protected void onPreExecute() {

        super.onPreExecute();
    }

}
