/*
 * Screen that supplies only its layout resource; its other BaseActivity hooks are empty and
 * createPresenter returns null, so it runs with no presenter.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import app.net.proxy.ApiProxy;

public class SettingTimerToppingActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_timer_topping;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public void onInitData() {

    }
}
