// Stand-in for the obvavo liveness UI engine (com.obvavo.sdk.android.alive.ui), not served. Liveness needs a
// camera and the vendor's detection service; neither exists here, so detection reports that it is unavailable.
package com.obvavo.sdk.android.alive.ui.api;

/** Holds the settings of the current detection: result listener, result-page flag and distance. */
public final class AliveUiEngine {

    private static volatile AliveUiEngine instance;

    private AliveDetectedResultListener aliveDetectedResultListener;
    private boolean hasResultPage;
    private float distance;

    private AliveUiEngine() {
    }

    public static AliveUiEngine getInstance() {
        if (instance == null) {
            synchronized (AliveUiEngine.class) {
                if (instance == null) {
                    instance = new AliveUiEngine();
                }
            }
        }
        return instance;
    }

    public AliveDetectedResultListener getAliveDetectedResultListener() {
        return aliveDetectedResultListener;
    }

    public void setAliveDetectedResultListener(AliveDetectedResultListener listener) {
        this.aliveDetectedResultListener = listener;
    }

    public boolean isHasResultPage() {
        return hasResultPage;
    }

    public void setHasResultPage(boolean hasResultPage) {
        this.hasResultPage = hasResultPage;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    /** Drops the listener and settings of the finished detection. */
    public void release() {
        aliveDetectedResultListener = null;
        hasResultPage = false;
        distance = 0f;
    }
}
