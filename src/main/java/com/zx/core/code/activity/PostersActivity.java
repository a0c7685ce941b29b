package com.zx.core.code.activity;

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
        return 2131492962;
    }

    @Override
    public void onInitData()
    {
    }

    @Override
    public void initView()
    {
        // The field keeps the same instance that the transaction below receives, so the activity
        // can reach the fragment later.
        postersFragment=new AA_PostersFragment();
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        transaction.replace(2131296594,postersFragment);
        transaction.commit();
    }

    @Override
    public void initListener()
    {

    }
}
