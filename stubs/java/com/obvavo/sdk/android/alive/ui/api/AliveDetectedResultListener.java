// Stand-in for the obvavo liveness UI engine (com.obvavo.sdk.android.alive.ui), not served. Liveness needs a
// camera and the vendor's detection service; neither exists here, so detection reports that it is unavailable.
package com.obvavo.sdk.android.alive.ui.api;

/** Result of a liveness detection. */
public interface AliveDetectedResultListener {

    /** Detection passed with the given score. */
    void success(double score);

    /** Detection could not be done or did not pass. */
    void fail(String message);
}
