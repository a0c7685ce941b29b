/*
 * Shows a full-screen launch screen and switches to MainActivity after a fixed delay, posting the
 * switch on the shared main-thread handler. The pending switch is kept in a field so onDestroy can
 * cancel it.
 */
package com.zx.core.code.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.util2.AppGlobal;

public class AA_SplashActivity extends Activity {
    private Runnable openMainRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the splash is not the first activity of its task, as when the launcher re-opens a
        // running app, it closes at once so the existing screens stay in front.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        // Layout-fullscreen flags plus a transparent status bar let the content draw under the
        // status bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Opens MainActivity after 2000 ms; the runnable is removed if the splash is destroyed
        // before then.
        AppGlobal.getInstance().mainHandler.postDelayed(openMainRunnable = new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(AA_SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        if (openMainRunnable != null) {
            AppGlobal.getInstance().mainHandler.removeCallbacks(openMainRunnable);
        }
        super.onDestroy();
    }
}
