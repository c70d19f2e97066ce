/*
 * Posts a download notification on a low-importance channel, always under one id, so each
 * sendNotification call updates the same notification in place. The constructor creates the
 * channel first on Android 8 and later, where a notification without a channel isn't shown.
 */
package com.peldetec.shop.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * One progress notification (the app update download), replaced on each sendNotification.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "download";
    private static final int NOTIFICATION_ID = 1;

    private final Context context;
    private final NotificationManager manager;

    public NotificationUtils(Context context) {
        // Holding the application context keeps the helper from referencing the calling activity.
        this.context = context.getApplicationContext();
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * @param ongoing  true while the work runs: the notification can't be swiped away and shows
     *                 the progress bar
     * @param progress 0..100
     */
    public void sendNotification(String title, String content, boolean ongoing, int progress) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(ongoing ? android.R.drawable.stat_sys_download : android.R.drawable.stat_sys_download_done)
                .setContentTitle(title)
                .setContentText(content)
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing)
                .setOnlyAlertOnce(true);
        // Only an ongoing notification gets a determinate bar; progress 40 shows 40 of 100. A
        // finished one has no bar.
        if (ongoing) {
            builder.setProgress(100, progress, false);
        }
        // Reusing NOTIFICATION_ID replaces the earlier notification, and setOnlyAlertOnce keeps
        // later updates silent.
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
