/*
 * Hosts AA_PostersFragment in the content layout with one replace transaction when the view is set
 * up. No presenter is used.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import app.net.proxy.ApiProxy;

import com.zx.core.code.fragment.AA_PostersFragment;

import androidx.fragment.app.FragmentTransaction;

public class PostersActivity extends BaseActivity
{
    public AA_PostersFragment postersFragment;
    @Override
    public ApiProxy createPresenter()
    {
        return null;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_posters;
    }

    @Override
    public void onInitData()
    {
    }

    @Override
    public void initView()
    {
        postersFragment=new AA_PostersFragment();
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in content_layout before adding the new one.
        transaction.replace(R.id.content_layout,postersFragment);
        // commit only schedules the transaction; the fragment is attached later on the main
        // thread.
        transaction.commit();
    }

    @Override
    public void initListener()
    {

    }
}
