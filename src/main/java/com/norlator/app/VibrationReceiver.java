/*
 * Vibrates once in a fixed three-pulse pattern when a broadcast with ACTION_VIBRATE arrives, and
 * ignores other actions or devices without a vibrator. The call it makes depends on the API level:
 * alarm-usage attributes on 33+, a VibrationEffect on 26+, and the raw pattern below that.
 */
package com.norlator.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.VibrationAttributes;
import android.os.VibrationEffect;
import android.os.Vibrator;

import kotlin.jvm.internal.Intrinsics;

public final class VibrationReceiver extends BroadcastReceiver {
    public static final String ACTION_VIBRATE = "com.norlator.app.ACTION_VIBRATE";
    public static final int DEFAULT_VALUE = 0;


    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if (Intrinsics.areEqual(intent.getAction(), ACTION_VIBRATE)) {
            Vibrator vibrator = context.getSystemService(Vibrator.class);
            if (vibrator == null || !vibrator.hasVibrator()) {
                return;
            }
            // The values alternate off and on in milliseconds, starting with no delay: three 1000
            // ms pulses split by 500 ms pauses, 4000 ms in all.
            long[] pattern = {0, 1000, 500, 1000, 500, 1000};
            if (Build.VERSION.SDK_INT >= 26) {
                // A repeat index of -1 plays the waveform once without looping.
                VibrationEffect vibe = VibrationEffect.createWaveform(pattern, -1);
                if (Build.VERSION.SDK_INT >= 33) {
                    // Alarm usage marks the vibration as an alarm for the system's vibration
                    // settings.
                    VibrationAttributes attrs = VibrationAttributes.createForUsage(VibrationAttributes.USAGE_ALARM);
                    vibrator.vibrate(vibe, attrs);
                    return;
                }
                vibrator.vibrate(vibe);
                return;
            }
            // Below API 26, the pattern array is passed directly, again with -1 for no repeat.
            vibrator.vibrate(pattern, -1);
        }
    }
}
