// Stand-in for Flutter's DartExecutor: holds the binary messenger.
package l5;

import g1.u_2;

public final class a_2 {
    public final Object s = new u_2();
}
