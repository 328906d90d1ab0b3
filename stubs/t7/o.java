// Stand-in for Flutter's MethodChannel: b(handler) registers the handler under the channel's name.
package t7;

import g1.u_2;

public final class o {
    public interface Handler {
        void onMethodCall(String method, Object arguments, Result result);
    }

    public interface Result {
        void success(Object value);

        void error(String code, String message, Object details);

        void notImplemented();
    }

    private final u_2 messenger;
    private final String name;

    public o(u_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void b(Handler handler) {
        messenger.handlers.put(name, handler);
    }
}
