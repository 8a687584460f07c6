// Stand-in for the KeepLive library: the foreground service that posts the keep-alive notification
// (channel on API 26+), reports onWorking when started and onStop when destroyed, and passes a
// tap on the notification to the click listener.
package com.fanjun.keeplive;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.fanjun.keeplive.config.ForegroundNotification;

public class KeepAliveForegroundService extends Service {
    private static final int NOTIFICATION_ID = 1001;
    private static final String CHANNEL_ID = "keep_live";
    private static final String ACTION_CLICK = "com.fanjun.keeplive.NOTIFICATION_CLICK";

    @Override
    public void onCreate() {
        super.onCreate();
        ForegroundNotification config = KeepLive.foregroundNotification;
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, config.getTitle(),
                    NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        Intent click = new Intent(this, KeepAliveForegroundService.class).setAction(ACTION_CLICK);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        builder.setContentTitle(config.getTitle())
                .setContentText(config.getDescription())
                .setSmallIcon(config.getIconRes())
                .setOngoing(true)
                .setContentIntent(PendingIntent.getService(this, 0, click, flags));
        startForeground(NOTIFICATION_ID, builder.build());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_CLICK.equals(intent.getAction())) {
            KeepLive.foregroundNotification.getForegroundNotificationClickListener().foregroundNotificationClick(this, intent);
        } else {
            KeepLive.keepLiveService.onWorking();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KeepLive.keepLiveService.onStop();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
