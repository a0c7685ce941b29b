/*
 * Task screen with four tabs — ongoing, pending review, passed and failed — in that pager order.
 * initView also starts loading the task-notice chat history and resets the unread task count to 0,
 * and onDestroy clears that chat. onInitData requests task-worker data through a
 * CancelPromptPresenter whose callback is a MyTaskCallback on this activity. The page listener
 * cancels pending prompts when the passed or failed page opens.
 */
package com.zx.core.code.activity;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.ui.pager.TabPagerAdapter;
import app.ui.base.BaseFragment;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.user.api.UserApi;
import app.presenter.common.CancelPromptCallback;
import app.presenter.common.CancelPromptPresenter;
import app.activity.callback.MyTaskCallback;
import app.task.mytask.FailedTaskFragment;
import app.task.mytask.OngoingTaskFragment;
import app.task.mytask.PassedTaskFragment;
import app.task.mytask.PendingReviewFragment;
import app.share.AppHelper;
import app.share.ChatLoader;
import app.task.status.TaskResult;

import com.sysaro.android.zxlib.view.tablayout.SlidingTabLayout;
import com.tencent.qcloud.tim.uikit.UnReadManager;
import com.tencent.qcloud.tim.uikit.config.SysUserConfig;
import com.fenberel.android.kuaibang.R;

import java.util.ArrayList;
import java.util.List;

//我接受的任务
public class MyTaskActivity extends BaseActivity {
    @BindView(R.id.tabLayout_2)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    public List<BaseFragment> fragments = new ArrayList<BaseFragment>();
    /**
     * Pending prompt counts for the passed page (successCount) and the failed page (failCount).
     * The page listener sends a cancel only while the matching count is positive.
     */
    public int failCount,successCount;
    public ChatLoader noticeHelper;//公告
    @Override
    public void initView() {
        // Clearing first keeps exactly four fragments, so pager positions 2 and 3 stay the passed
        // and failed pages.
        fragments.clear();
        fragments.add(new OngoingTaskFragment());
        fragments.add(new PendingReviewFragment());
        fragments.add(new PassedTaskFragment());
        fragments.add(new FailedTaskFragment());
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));

        tabLayout.setViewPager(viewpager);

        noticeHelper=new ChatLoader();
        noticeHelper.loadChatHistory(SysUserConfig.TASK_NOTICE.getId());

        // Opening this screen marks the tasks as seen by setting the unread task count to 0.
        UnReadManager.getInstance().setUnreadTask(0);

    }

    @Override
    public void initListener() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with swipes. The null check covers a callback after
                // unbind has nulled tabLayout.
                if(null!=tabLayout) tabLayout.selectTab(position);
                // clear the pending prompt once the passed or failed page is shown
                switch (position){
                    case 2:{
                         // The count is reset before the request, so a later visit sends nothing
                         // until the count rises again. For example, successCount 3 sends one
                         // cancel and becomes 0.
                         if(successCount<=0) break;
                         successCount=0;
                         ((CancelPromptPresenter) presenter).cancelPendingPrompt(TaskResult.WORKING_SUCCESS);
                    }break;
                    case 3:{
                        if(failCount<=0) break;
                        failCount=0;
                        ((CancelPromptPresenter) presenter).cancelPendingPrompt(TaskResult.WORKING_FAIL);
                    }break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_task;
    }

    @Override
    public void onInitData() {
        CancelPromptPresenter cancelPromptPresenter = (CancelPromptPresenter) this.presenter;
        UserApi userApi = cancelPromptPresenter.model;
        // When the presenter has no model, the request is skipped and both counts keep their
        // current values.
        if (userApi != null) {
            AppUtils.subscribe(userApi.getTaskWorker(), new CancelPromptCallback(cancelPromptPresenter));
        }
    }


    @Override
    public ApiProxy createPresenter() {
        return new CancelPromptPresenter(new MyTaskCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then AppHelper gets the same result to handle as a possible image
        // pick.
        AppHelper.handleImagePickResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // The chat is cleared before super.onDestroy. The null check covers a destroy that happens
        // before initView created the loader.
        if(null!=noticeHelper) noticeHelper.clearChat();
        super.onDestroy();
    }
}
