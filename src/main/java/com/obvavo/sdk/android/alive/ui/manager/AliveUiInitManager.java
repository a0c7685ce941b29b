/*
 * Supplies the ContextInitializer that AliveUiManager.init registers. It reports the fixed SDK
 * type "clalive", only logs on init, ignores setContext and keeps no state of its own.
 */
package com.obvavo.sdk.android.alive.ui.manager;

import android.content.Context;

import app.common.CommonUtils;
import c.k.a.a.b.config.ContextInitializer;

import org.json.JSONObject;

/**
 * 活体检测UI初始化管理
 */
public class AliveUiInitManager implements ContextInitializer {

    private static final String TAG = "AliveUiInitManager";

    public String getSdkType() {
        return "clalive";
    }
    
    @Override
    public void init(int source, JSONObject optionsJson) {
        CommonUtils.logInfo(TAG, ">>sdkVersion=1.0.1.4");
    }

    @Override
    public void setContext(Context context, String sdkType) {
        return;
    }
}
