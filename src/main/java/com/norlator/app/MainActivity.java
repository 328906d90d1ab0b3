package com.norlator.app;

import handlers.ChannelCallHandler;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

/**
 * Both channels are built on the same binary messenger and differ only in name and in the handler's
 * second argument.
 */
public final class MainActivity extends FlutterActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void configureFlutterEngine(FlutterEngine engine) {
        // The superclass setup runs first, and the two channels are registered on the engine after
        // it.
        super.configureFlutterEngine(engine);
        DartExecutor executor = engine.getDartExecutor();
        // The handler's second argument selects the channel it serves: 0 vibration, 1 timer service
        new MethodChannel(executor.getBinaryMessenger(), "com.norlator.app/vibration").setMethodCallHandler(new ChannelCallHandler(this, 0));
        new MethodChannel(executor.getBinaryMessenger(), "com.norlator.app/timer_service").setMethodCallHandler(new ChannelCallHandler(this, 1));
    }
}
