/*
 * Shows an ongoing, silent notification whose system chronometer counts up from a start time, so
 * no app code has to update it each second. onCreate registers the notification channel on API
 * 26+, and onStartCommand then builds notifications on that same channel id. A start intent
 * carries the start time and title; an intent with the stop action removes the notification and
 * ends the service.
 */
package com.norlator.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import kotlin.jvm.internal.Intrinsics;

public final class TimerForegroundService extends Service {
    /**
     * An intent whose action equals this string stops the service; any other action, or none,
     * starts or refreshes the timer.
     */
    public static final String ACTION_STOP_TIMER = "com.norlator.app.ACTION_STOP_TIMER";
    public static final String EXTRA_START_TIME = "start_time";
    public static final String EXTRA_TITLE = "title";
    public static final int NOTIFICATION_ID = 2001;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Both fields are rewritten on every start command; until the first one, title is empty and
     * startTime is 0.
     */
    public String title = "";
    public long startTime;

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        // The service is only started, never bound, so binding is refused.
        return null;
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= 26) {
            // The sound is cleared below, so the ongoing timer posts silently.
            NotificationChannel channel = new NotificationChannel("timer_ongoing_channel", "计时通知", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("计时进行中的通知");
            channel.setSound(null, null);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String title;
        // The intent can be null, so the action is read null-safely before comparing.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, ACTION_STOP_TIMER)) {
            if (Build.VERSION.SDK_INT >= 33) {
                // API 33+ uses the flag form, and older levels use the boolean form; both take the
                // notification down with the foreground state.
                stopForeground(STOP_FOREGROUND_REMOVE);
            } else {
                stopForeground(true);
            }
            stopSelf();
            // NOT_STICKY keeps the system from restarting a service that was just asked to stop.
            return START_NOT_STICKY;
        }
        // If the intent or its extra is missing, startTime falls back to now. A restart redelivers
        // the start intent, so the shown elapsed time goes on from its start time.
        this.startTime = intent != null ? intent.getLongExtra(EXTRA_START_TIME, System.currentTimeMillis()) : System.currentTimeMillis();
        if (intent == null || (title = intent.getStringExtra(EXTRA_TITLE)) == null) {
            title = "⏱ 正计时中";
        }
        this.title = title;
        // Tapping the notification opens MainActivity; FLAG_UPDATE_CURRENT lets an existing
        // matching PendingIntent be reused with the new intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, DEFAULT_VALUE, new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The channel id must match the one created in onCreate, or the notification would not
        // post on API 26+.
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(this, "timer_ongoing_channel") : new Notification.Builder(this);
        // The chronometer counts up from when, so a startTime 90 seconds in the past shows 01:30
        // right away.
        builder.setSmallIcon(R.mipmap.ic_launcher).setContentTitle(this.title).setContentText("").setContentIntent(pendingIntent).setOngoing(true).setUsesChronometer(true).setChronometerCountDown(false).setWhen(this.startTime).setShowWhen(true);
        // A fixed id means each new start replaces the one notification instead of adding another.
        startForeground(NOTIFICATION_ID, builder.build());
        return START_REDELIVER_INTENT;
    }
}
