/*
 * Handles Flutter method calls for one of two channels fixed at construction: channel 1 starts or
 * stops TimerForegroundService by intent, and channel 0 sets or cancels an exact wake-up alarm
 * that broadcasts to VibrationReceiver. A method that does not belong to the handler's channel
 * gets notImplemented, and every handled call answers success(null) once its request has been
 * made.
 */
package handlers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.norlator.app.TimerForegroundService;
import com.norlator.app.VibrationReceiver;

import java.util.Map;

import io.flutter.plugin.common.MethodChannel;

// Serves one method channel: 0 vibration, 1 timer service. Arguments arrive as a map.
public final class ChannelCallHandler implements MethodChannel.MethodCallHandler {
    private final Context context;
    private final int channel;

    public ChannelCallHandler(Context context, int channel) {
        this.context = context;
        this.channel = channel;
    }

    @Override
    public void onMethodCall(String method, Object arguments, MethodChannel.Result result) {
        // Null or any argument that is not a map becomes an empty map, so the lookups below simply
        // find nothing.
        Map<?, ?> args = arguments instanceof Map<?, ?> map ? map : Map.of();
        Intent timer = new Intent(context, TimerForegroundService.class);
        if (channel == 1 && "startTimer".equals(method)) {
            // A missing argument is left out, so the service's own fallbacks apply.
            if (args.get("start_time") instanceof Number start) {
                timer.putExtra(TimerForegroundService.EXTRA_START_TIME, start.longValue());
            }
            if (args.get("title") instanceof String title) {
                timer.putExtra(TimerForegroundService.EXTRA_TITLE, title);
            }
            // From API 26, background starts of services need startForegroundService.
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(timer);
            } else {
                context.startService(timer);
            }
        } else if (channel == 1 && "stopTimer".equals(method)) {
            // Stopping is sent as an ordinary start that carries the stop action, which the
            // service handles in onStartCommand.
            context.startService(timer.setAction(TimerForegroundService.ACTION_STOP_TIMER));
        } else if (channel == 0 && "scheduleVibration".equals(method)) {
            // trigger_at is in epoch milliseconds and is required: a missing value throws a
            // NullPointerException and a non-number throws a ClassCastException, so no success
            // reply is sent.
            context.getSystemService(AlarmManager.class).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, ((Number) args.get("trigger_at")).longValue(), vibration());
        } else if (channel == 0 && "cancelVibration".equals(method)) {
            context.getSystemService(AlarmManager.class).cancel(vibration());
        } else {
            result.notImplemented();
            // Returning here keeps notImplemented the only reply.
            return;
        }
        result.success(null);
    }

    // The same each time, so that cancel finds the alarm that was set.
    private PendingIntent vibration() {
        Intent intent = new Intent(context, VibrationReceiver.class).setAction(VibrationReceiver.ACTION_VIBRATE);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
