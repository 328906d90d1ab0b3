// Stand-in for Flutter's MethodChannel: setMethodCallHandler registers the handler by name.
package io.flutter.plugin.common;

public final class MethodChannel {
    public interface MethodCallHandler {
        void onMethodCall(String method, Object arguments, Result result);
    }

    /**
     * Flutter's Result also declares error(code, message, details), which this stub omits.
     */
    public interface Result {
        void success(Object value);

        void notImplemented();
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.handlers.put(name, handler);
    }
}
