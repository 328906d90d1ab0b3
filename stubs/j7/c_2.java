// Stand-in for Flutter's FlutterEngine: holds its Dart executor.
package j7;

import l5.a_2;

public final class c_2 {
    public final a_2 c = new a_2();
}
