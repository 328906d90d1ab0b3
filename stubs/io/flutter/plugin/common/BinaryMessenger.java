// Stand-in for Flutter's BinaryMessenger, without a codec: send plays the Dart side.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/**
 * A class with a synchronous send here, whereas Flutter's BinaryMessenger is an interface that
 * sends encoded ByteBuffer messages.
 */
public final class BinaryMessenger {
    public final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    // Reply: {value} on success, {code, message, details} on an exception, null for notImplemented.
    public Object[] send(String channel, String method, Object arguments) {
        if (!handlers.containsKey(channel)) {
            return null;
        }
        Object[][] reply = {null};
        try {
            handlers.get(channel).onMethodCall(method, arguments, new MethodChannel.Result() {
                public void success(Object value) { reply[0] = new Object[] {value}; }
                public void notImplemented() { }
            });
        } catch (RuntimeException e) {
            reply[0] = new Object[] {"error", e.getMessage(), null};
        }
        return reply[0];
    }
}
