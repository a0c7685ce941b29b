/*
 * Screen that shows a beginner task list: initView places a new TaskListFragment in the layout's
 * content container.
 */
package com.zx.core.code.activity;

import app.net.proxy.ApiProxy;
import app.home.handlers.TaskListFragment;

import com.fenberel.android.kuaibang.R;

import androidx.fragment.app.FragmentTransaction;

/*
* 新手接任务*/
public class NewUserTaskListActivity extends BaseActivity {
    public TaskListFragment fragment;
    @Override
    public int getLayoutId() {
        return R.layout.activity_new_user_task_list;
    }

    @Override
    public void initView() {
        fragment=new TaskListFragment();
        FragmentTransaction ft=getSupportFragmentManager().beginTransaction();// 开启一个事务
        // replace, rather than add, leaves only this fragment in content_layout even if another
        // was already attached.
        ft.replace(R.id.content_layout,fragment);
        ft.commit();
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
}
