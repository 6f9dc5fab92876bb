/*
 * Runnable that turns one posted status-bar notification into a stored NotificationRecord. It
 * reads the package, the formatted post time, the id, and the title and text extras. When either
 * title or text is present, it inserts the record through NotificationDao, broadcasts
 * SettingsManager.ACTION_UPDATE and asks the owning CleanerService to refresh. A notification with
 * neither title nor text changes nothing.
 */
package org.lorvono;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import nopdf.CleanerService;

public class NotificationHandler implements Runnable {
    final CleanerService owner;
    private StatusBarNotification statusBarNotification;

    public NotificationHandler(CleanerService owner,
                               StatusBarNotification sbn) {
        this.owner = owner;
        statusBarNotification = sbn;
    }

    @Override
    @TargetApi(19)
    public void run() {
        NotificationRecord notification;
        // Notification.extras exists from API level 19, the level that @TargetApi declares for
        // this method.
        Bundle extras = statusBarNotification.getNotification().extras;
        String pack = statusBarNotification.getPackageName();
        String pubTime = CleanerService.formatTime(statusBarNotification.getPostTime());
        int id = statusBarNotification.getId();

        // The title only decides whether anything is stored; the record keeps the text, which is
        // null when only a title is present.
        CharSequence title = extras.getCharSequence(StringTable.EXTRA_TITLE);

        CharSequence text = extras.getCharSequence(StringTable.EXTRA_TEXT);

        if (!TextUtils.isEmpty(title)
                || !TextUtils.isEmpty(text)) {

            notification = new NotificationRecord();
            notification.setPackageName(pack);
            notification.setPostTime(pubTime);
            notification.setId(id);
            notification.setText(text == null ? null : text.toString());

            NotificationDao dao = NotificationDao.getInstance(owner
                    .getBaseContext());

            dao.insertNotification(notification);

            dao.getAllNotifications();
            Intent intent = new Intent();
            intent.setAction(SettingsManager.ACTION_UPDATE);
            // The broadcast is sent through AppContext's context, and owner.refresh runs after it.
            AppContext.getContext().sendBroadcast(intent);
            owner.refresh();
        }
    }
}
