package com.norlator.app;

import g1.u_2;

import handlers.ChannelCallHandler;

import io.flutter.embedding.android.FlutterActivity;

import j7.c_2;

import l5.a_2;

import t7.o;

/**
 * Both channels are built on the same executor.s and differ only in name and in the handler's
 * second argument.
 */
public final class MainActivity extends FlutterActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void c(c_2 engine) {
        // The superclass setup runs first, and the two channels are registered on the engine after
        // it.
        super.c(engine);
        a_2 executor = engine.c;
        // The handler's second argument selects the channel it serves: 0 vibration, 1 timer service
        new o((u_2) executor.s, "com.norlator.app/vibration").b(new ChannelCallHandler(this, 0));
        new o((u_2) executor.s, "com.norlator.app/timer_service").b(new ChannelCallHandler(this, 1));
    }
}
