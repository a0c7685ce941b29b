/*
 * Hosts one AA_IMFragment inside content_layout; it has no presenter and nothing to load.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import app.net.proxy.ApiProxy;
import com.zx.core.code.fragment.AA_IMFragment;

import androidx.fragment.app.FragmentTransaction;

public class IMActivity extends BaseActivity {

    public AA_IMFragment fragment;

    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_im;
    }

    @Override
    public void onInitData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        // A new fragment replaces whatever content_layout holds. commit schedules the transaction
        // rather than running it at once, so the fragment is not attached when initView returns.
        fragment = new AA_IMFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_layout, fragment);
        ft.commit();
    }
}
