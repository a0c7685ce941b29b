// Stand-in for the obvavo liveness UI engine (com.obvavo.sdk.android.alive.ui), not served. Liveness needs a
// camera and the vendor's detection service; neither exists here, so detection reports that it is unavailable.
package com.obvavo.sdk.android.alive.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.obvavo.sdk.android.alive.ui.api.AliveDetectedResultListener;
import com.obvavo.sdk.android.alive.ui.api.AliveUiEngine;

/** Result page of a passed detection: shows the "score" extra and hands it to the listener. */
public class AliveDetectedSuccessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double score = getIntent().getDoubleExtra("score", 0d);
        TextView view = new TextView(this);
        view.setText("认证成功：" + score);
        setContentView(view);
        AliveDetectedResultListener listener = AliveUiEngine.getInstance().getAliveDetectedResultListener();
        if (listener != null) {
            listener.success(score);
        }
    }
}
