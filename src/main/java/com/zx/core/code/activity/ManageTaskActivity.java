/*
 * Runs the six-tab task management screen. initView builds the tab fragments, attaches them to the
 * pager and tab strip, and opens the tab named in the intent, while onInitData asks the prompt
 * presenter's API for task-management data. Four public counters for the stopped, failed,
 * leave-market and frozen tabs are shared state. When tab 2 to 5 is selected and its counter is
 * positive, the counter is zeroed and the presenter dismisses the matching prompt. The publish
 * button can be dragged through onTouch, which works with the click listener bound to the same
 * view. onDestroy clears the notice chat loader that initView creates.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.text.MsgUtils;
import app.activity.callback.ManageTaskCallback;
import app.user.api.UserApi;
import app.presenter.common.DataCallback;
import app.presenter.common.PromptPresenter;
import app.task.status.TaskResult;
import app.task.manage.tab.TaskFailFragment;
import app.task.manage.tab.TaskManagerFragment;
import app.task.manage.tab.TaskOffFragment;
import app.task.manage.tab.TaskStopFragment;
import app.task.manage.tab.TaskViolationFragment;
import app.task.manage.tab.TaskWaitFragment;
import app.share.ChatLoader;
import app.ui.pager.TabPagerAdapter;
import app.ui.base.BaseFragment;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.util2.Logger;

import com.sysaro.android.zxlib.view.tablayout.SlidingTabLayout;
import com.tencent.qcloud.tim.uikit.UnReadManager;
import com.tencent.qcloud.tim.uikit.config.SysUserConfig;

import java.util.ArrayList;
import java.util.List;

public class ManageTaskActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnTouchListener {

    @BindView(R.id.tabLayout_2)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    /**
     * Index of the page being shown; it starts from the intent extra and onPageSelected keeps it
     * current.
     */
    public int currentTab;
    /**
     * The order sets the tab positions that onPageSelected switches on: 0 wait, 1 manager, 2 stop,
     * 3 fail, 4 off, 5 violation.
     */
    public List<BaseFragment> fragments = new ArrayList();

    @BindView(R.id.publish_iv)
    public View publish_iv;
    public ChatLoader unreadNoticeHelper;

    /**
     * Pending counts for tabs 2 to 5. Nothing in this class raises them; it only reads them and
     * resets them to zero.
     */
    public int stopCount ;
    public int failCount ;
    public int leaveMarketCount ;
    public int frozenCount;

    @Override
    public ApiProxy createPresenter() {
        return new PromptPresenter(new ManageTaskCallback(this));
    }

    @Override
    public void onInitData() {
        // The cast holds because createPresenter always returns a PromptPresenter.
        PromptPresenter promptPresenter = (PromptPresenter) presenter;
        UserApi api = promptPresenter.api;
        // With no API object, no request is sent.
        if (api != null) {
            AppUtils.subscribe(api.getTaskManage(), new DataCallback(promptPresenter));
        }
    }

    @Override
    public void initView() {
        // Without an "index" extra the screen opens on position 1, the TaskManagerFragment tab.
        currentTab = getIntent().getIntExtra("index", 1);
        // Clearing first keeps a repeated initView from stacking a second set of six fragments
        // behind the first.
        fragments.clear();
        fragments.add(new TaskWaitFragment());
        fragments.add(new TaskManagerFragment());
        fragments.add(new TaskStopFragment());
        fragments.add(new TaskFailFragment());
        fragments.add(new TaskOffFragment());
        fragments.add(new TaskViolationFragment());
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        // The strip is linked after the adapter is set, so all six pages exist when it reads the
        // pager.
        tabLayout.setViewPager(viewpager);
        viewpager.setCurrentItem(currentTab);

        unreadNoticeHelper = new ChatLoader();
        unreadNoticeHelper.loadChatHistory(SysUserConfig.CHECK_NOTICE.getId());

        // Opening this screen resets the shared uncheck count to zero.
        UnReadManager.getInstance().setUncheck(0);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_task;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public void initListener() {
        publish_iv.setOnTouchListener(this);
        viewpager.addOnPageChangeListener(this);
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before initView created the loader.
        if (unreadNoticeHelper!=null){
            unreadNoticeHelper.clearChat();
        }
        super.onDestroy();

    }

    /**
     * Raw screen coordinates of the last ACTION_DOWN. The drag threshold is measured from this
     * point.
     */
    public float downRawX;
    public float downRawY;

    /**
     * Set once a move passes the threshold and cleared on the next up or cancel.
     */
    public boolean isDragging;

    // Lets the publish button be dragged; the release after a drag is consumed so it is not handled as a click.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            downRawX = motionEvent.getRawX();
            downRawY = motionEvent.getRawY();
        }

        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {//移动
            Logger.info(Logger.tag,MsgUtils.newBuilder("移动中 X:").append(Math.abs(motionEvent.getRawX() - downRawX))
                    .append("  Y:").append(Math.abs(motionEvent.getRawY() - downRawY)).toString());
            // Threshold of 10 pixels on either axis. Down at (100,100) and a move to (105,112)
            // gives dy 12, which counts as a drag. A pointer back within 10 px of the down point
            // stops moving the view, even though isDragging stays true.
            if (Math.abs(motionEvent.getRawX() - downRawX) > 10 || Math.abs(motionEvent.getRawY() - downRawY) > 10) {
                isDragging = true;
                // getX/getY are relative to the view, so adding them to its position and
                // subtracting half its size centres the button under the finger. The halves use
                // integer division.
                view.setX(view.getX() + motionEvent.getX() - view.getWidth() / 2);
                view.setY(view.getY() + motionEvent.getY() - view.getHeight() / 2);
            }
        }

        if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL ||
                motionEvent.getAction() == MotionEvent.ACTION_UP) {
            Logger.info(Logger.tag,"抬起手指");
            if (isDragging) {
                Logger.info(Logger.tag,"移动后抬起手指");
                isDragging = false;
                // Consuming the release after a drag stops the bound click listener from opening
                // the publish screen. A plain tap returns false, so the click goes through.
                return true;
            }
        }
        return false;
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        if (tabLayout != null){
            tabLayout.selectTab(position);
        }
        // Positions 0 and 1 have no counter. Here return and break both end the method, because
        // nothing follows the switch.
        switch (position) {
            case 2:
                if (stopCount<=0){
                    return;
                }
                stopCount = 0;
                ((PromptPresenter)presenter).dismissPrompt(TaskResult.TASK_STOP);
                break;
            case 3:
                if (failCount<=0){
                    return;
                }
                failCount = 0;
                ((PromptPresenter)presenter).dismissPrompt(TaskResult.TASK_FAIL);
                break;
            case 4:
                if (leaveMarketCount <=0){
                    return;
                }
                leaveMarketCount = 0;
                ((PromptPresenter)presenter).dismissPrompt(TaskResult.TASK_LEAVE_MARKET);
                break;
            case 5:
                if (frozenCount<=0){
                    return;
                }
                frozenCount = 0;
                ((PromptPresenter)presenter).dismissPrompt(TaskResult.TASK_FROZEN);
                break;
        }
    }
}
