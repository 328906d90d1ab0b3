// Stand-in for Flutter's FlutterActivity: makes the engine when created and hands it to c(engine),
// as Flutter calls configureFlutterEngine.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import j7.c_2;

public class FlutterActivity extends Activity {
    public c_2 engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new c_2();
        c(engine);
    }

    public void c(c_2 engine) {
    }
}
