// Stand-in for the obvavo liveness UI engine (com.obvavo.sdk.android.alive.ui), not served. Liveness needs a
// camera and the vendor's detection service; neither exists here, so detection reports that it is unavailable.
// The detection page's result callback (compiled by the vendor as an inner class, named so by its callers).
package com.obvavo.sdk.android.alive.ui.activity;

/** Holds the detection page a detection result is delivered to. */
public class AliveDetectedActivity$4 {

    public final AliveDetectedActivity this$0;

    public AliveDetectedActivity$4(AliveDetectedActivity activity) {
        this.this$0 = activity;
    }
}
