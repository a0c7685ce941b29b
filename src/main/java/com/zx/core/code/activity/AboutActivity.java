/*
 * Shows the about screen from a fixed layout with no presenter, data or listeners of its own;
 * click handling and the tap counter updates live in its view binding.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import app.net.proxy.ApiProxy;

public class AboutActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onInitData() {

    }

    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    // taps on the logo, counted by the view binding
    public int clickCount;
}
