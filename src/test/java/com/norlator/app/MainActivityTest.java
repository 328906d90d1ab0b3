/*
 * Robolectric tests play the Dart side of both method channels through the stub messenger's send,
 * then check what Android recorded: started service intents, foreground notifications, scheduled
 * alarms and vibrator state. The timer test hands each started intent to the service itself, one
 * per onStartCommand, so sends and runs must alternate.
 */
package com.norlator.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.VibrationAttributes;
import android.os.Vibrator;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    /**
     * This is the reply for success(null): a one-element array holding null, unlike the plain null
     * returned for notImplemented or an unknown channel.
     */
    private static final Object[] OK = {null};

    private Object[] send(String channel, String method, Object arguments) {
        return activity.engine.getDartExecutor().getBinaryMessenger().send("com.norlator.app/" + channel, method, arguments);
    }

    private Notification run(TimerForegroundService service, int expected) {
        // Pops the oldest recorded service start, so each run consumes exactly one send.
        assertEquals(expected, service.onStartCommand(shadowOf(activity.getApplication()).getNextStartedService(), 0, 1));
        return shadowOf(service).getLastForegroundNotification();
    }

    @Test
    public void start() {
        assertArrayEquals(OK, send("vibration", "cancelVibration", null));
        assertArrayEquals(OK, send("timer_service", "stopTimer", null));
        // A method known only to the other channel is not implemented here, so the reply is null.
        assertNull(send("vibration", "startTimer", null));
        assertNull(send("timer_service", "scheduleVibration", Map.of("trigger_at", 1L)));
    }

    @Test
    public void timer() {
        assertArrayEquals(OK, send("timer_service", "startTimer", Map.of("start_time", 1234L, "title", "Tea")));
        // The service is built directly rather than started by the system, so run delivers its
        // intents by hand.
        TimerForegroundService service = Robolectric.buildService(TimerForegroundService.class).create().get();
        Notification n = run(service, Service.START_REDELIVER_INTENT);
        assertEquals("Tea", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(1234L, n.when);
        assertTrue(n.extras.getBoolean(Notification.EXTRA_SHOW_CHRONOMETER));

        // Without arguments the extras are left out, and the service falls back to its default
        // title.
        send("timer_service", "startTimer", Map.of());
        assertEquals("⏱ 正计时中", run(service, Service.START_REDELIVER_INTENT).extras.getString(Notification.EXTRA_TITLE));

        send("timer_service", "stopTimer", null);
        run(service, Service.START_NOT_STICKY);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(0, shadowOf(activity.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void vibration() throws Exception {
        ShadowVibrator vibrator = shadowOf(activity.getSystemService(Vibrator.class));
        activity.sendBroadcast(new Intent("other").setClass(activity, VibrationReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(vibrator.isVibrating());

        send("vibration", "scheduleVibration", Map.of("trigger_at", 5000L));
        AlarmManager alarms = activity.getSystemService(AlarmManager.class);
        ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(5000L, alarm.triggerAtTime);
        // Firing the alarm's PendingIntent broadcasts to VibrationReceiver, and idling the main
        // looper lets the receiver run before the vibrator is checked.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new long[] {0, 1000, 500, 1000, 500, 1000}, vibrator.getPattern());
        assertEquals(VibrationAttributes.USAGE_ALARM, ((VibrationAttributes) vibrator.getVibrationAttributesFromLastVibration()).getUsage());

        send("vibration", "cancelVibration", null);
        // Cancel finds the alarm because vibration() rebuilds an equal PendingIntent.
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
