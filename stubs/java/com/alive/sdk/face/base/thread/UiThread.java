// Stand-in for the face-liveness SDK base library (com.alive.sdk.face.base), not served: its threading and
// result-pair helpers, done with the JDK executors and the main-thread Handler.
package com.alive.sdk.face.base.thread;

import android.os.Handler;
import android.os.Looper;

/** The main thread's Handler. */
public final class UiThread {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    private UiThread() {
    }
}
