/*
 * Hosts a V2GameFragment inside the content_ll container of the right-side layout; it has no
 * presenter and sets up no listeners or data.
 */
package com.zx.core.code.v2.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.net.proxy.ApiProxy;

import com.fenberel.android.kuaibang.R;
import com.zx.core.code.activity.BaseActivity;
import com.zx.core.code.v2.fragment.V2GameFragment;

public class V2GameActivity extends BaseActivity {
    @Override
    public ApiProxy createPresenter() {
        // Returns no presenter; nothing in this activity needs one.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_right_layout;
    }

    @Override
    public void onInitData() {

    }

    @Override
    public void initView() {
        V2GameFragment v2GameFragment = new V2GameFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.content_ll, v2GameFragment);
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost of losing the transaction if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initListener() {

    }
}
