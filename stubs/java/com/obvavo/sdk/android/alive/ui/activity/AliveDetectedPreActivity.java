// Stand-in for the obvavo liveness UI engine (com.obvavo.sdk.android.alive.ui), not served. Liveness needs a
// camera and the vendor's detection service; neither exists here, so detection reports that it is unavailable.
package com.obvavo.sdk.android.alive.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.obvavo.sdk.android.alive.ui.api.AliveDetectedResultListener;
import com.obvavo.sdk.android.alive.ui.api.AliveUiEngine;

/**
 * The page before detection (extras "authToken", "distance"). There is no camera or liveness
 * service here, so it tells the listener detection is unavailable and closes.
 */
public class AliveDetectedPreActivity extends Activity {

    public static final String UNAVAILABLE = "活体检测不可用：没有可用的摄像头";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AliveDetectedResultListener listener = AliveUiEngine.getInstance().getAliveDetectedResultListener();
        if (listener != null) {
            listener.fail(UNAVAILABLE);
        }
        finish();
    }
}
