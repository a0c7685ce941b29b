/*
 * Base for the app's screens: it creates a progress dialog and subscribes to the EventBus for the
 * activity's lifetime. Screens that require a login are closed when the login check fails.
 */
package com.zx.core.code.activity;

import android.os.Bundle;

import app.net.proxy.ApiProxy;
import app.share.KeyValue;
import app.share.TextUtil;
import app.util2.AppUtils;
import app.widget.dialog.ProgressDialog;

import com.tencent.qcloud.tim.uikit.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<P extends ApiProxy> extends com.sysaro.android.zxlib.base.BaseActivity<P> {

    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both steps happen before super.onCreate, so the dialog and subscription exist before any
        // parent code runs; onDestroy undoes the registration.
        progressDialog = AppUtils.createProgressDialog(this);
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getStatusBarColor() {
        return R.color.colorPrimaryDark;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public boolean isInterceptCreate() {
        if (requiresLogin())
            if (!TextUtil.checkLogin(this)) {
                finish();
                return true;
            }
        return false;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(KeyValue event) {

    }

    /**
     * Subclasses return true to make isInterceptCreate run the login check.
     */
    public boolean requiresLogin() {
        return false;
    }
}
