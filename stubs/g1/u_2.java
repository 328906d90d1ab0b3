// Stand-in for Flutter's binary messenger, without a byte codec: it keeps each channel's handler by
// name, and send plays the Dart side.
package g1;

import java.util.HashMap;
import java.util.Map;

import t7.o;

public final class u_2 {
    public final Map<String, o.Handler> handlers = new HashMap<>();

    // Flutter's reply: {value} for success, {code, message, details} for error, null for notImplemented.
    public Object[] send(String channel, String method, Object arguments) {
        if (!handlers.containsKey(channel)) {
            return null;
        }
        Object[][] reply = {null};
        try {
            handlers.get(channel).onMethodCall(method, arguments, new o.Result() {
                public void success(Object value) { reply[0] = new Object[] {value}; }
                public void error(String code, String message, Object details) { reply[0] = new Object[] {code, message, details}; }
                public void notImplemented() { }
            });
        } catch (RuntimeException e) {
            reply[0] = new Object[] {"error", e.getMessage(), null};
        }
        return reply[0];
    }
}
