// Stand-in for the obvavo liveness UI engine (com.obvavo.sdk.android.alive.ui), not served. Liveness needs a
// camera and the vendor's detection service; neither exists here, so detection reports that it is unavailable.
// No anonymous classes here: AliveDetectedActivity$4 is a separate file under that name.
package com.obvavo.sdk.android.alive.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.obvavo.sdk.android.alive.ui.api.AliveDetectedResultListener;
import com.obvavo.sdk.android.alive.ui.api.AliveUiEngine;

/** The detection page: with no camera it only shows and reports the failure. */
public class AliveDetectedActivity extends Activity {

    public TextView messageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageView = new TextView(this);
        setContentView(messageView);
        videoDetectFail("认证失败", AliveDetectedPreActivity.UNAVAILABLE);
    }

    /** Shows the failure, tells the listener and closes the page. */
    public void videoDetectFail(String title, String message) {
        if (messageView != null) {
            messageView.setText(title + "\n" + message);
        }
        AliveDetectedResultListener listener = AliveUiEngine.getInstance().getAliveDetectedResultListener();
        if (listener != null) {
            listener.fail(message);
        }
        finish();
    }
}
