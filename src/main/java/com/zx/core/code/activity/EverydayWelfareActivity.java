/*
 * Shows today's daily tasks with a countdown to the next local midnight. onInitData loads the list
 * through ItemPresenter with ListCallback, and showItems replaces the list and restarts the
 * countdown. A child click is routed by its type string to handleTaskAction. That method either
 * requests the reward with ObjectCallback or opens MainActivity and posts a section-switch event,
 * and showItem reloads the list after a successful claim.
 */
package com.zx.core.code.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.model.TaskOverview;
import app.net.api.TaskApi;
import app.items.ItemPresenter;
import app.items.ItemView;
import app.items.ListCallback;
import app.items.ObjectCallback;
import app.share.KeyValue;
import app.ui.base.BaseRecyclerAdapter.OnItemClickListener;
import app.net.proxy.ApiProxy;
import app.net.proxy.ErrorHandler;
import app.util2.AppUtils;

import cn.iwgang.countdownview.CountdownView;

import com.king.zxing.R;
import com.zx.core.code.adapter.EverydayWelfareAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class EverydayWelfareActivity extends BaseActivity implements ItemView, OnItemClickListener {
    public static final int defaultPosition = 0;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.countdown_view)
    public CountdownView countdownView;
    @BindView(R.id.title_tv)
    public TextView title_tv;
    public EverydayWelfareAdapter adapter;
    /**
     * This list is shared with the adapter as its data, so it must be updated in place.
     */
    public List<TaskOverview> taskList = new ArrayList<>();

    /**
     * 创建表示器
     */
    @Override
    public ApiProxy createPresenter() {
        return new ItemPresenter(this);
    }

    /**
     * 获取布局Id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_everyday_welfare;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter = new EverydayWelfareAdapter(this));
        adapter.data = taskList;
        // Indices 2 to 6 cover 188元 in 最高188元红包!!, which is coloured yellow; editing the text
        // requires moving both offsets.
        SpannableStringBuilder moneySS = AppUtils.setColorSpan("最高188元红包!!", 2, 6, Color.YELLOW);
        title_tv.setText(moneySS);
    }

    @Override
    public void initListener() {
        adapter.listener = this;
    }

    @Override
    public void showMessage(String msg) {
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    @Override
    public void showItem(Object data) {
        progressDialog.cancel();
        AppUtils.showErrorToastBottom("领取成功！");
        ItemPresenter itemPresenter = (ItemPresenter) presenter;
        // The whole list is fetched again after a claim, so showItems redraws the task states.
        AppUtils.subscribe(((TaskApi) itemPresenter.api).getTodayDailyTasks(), new ListCallback(itemPresenter));
    }

    @Override
    public void showItems(List<TaskOverview> data) {
        progressDialog.cancel();
        taskList.clear();
        taskList.addAll(data);
        adapter.notifyDataSetChanged();

        // Every list load, including the reload after a claim, restarts the countdown from the
        // current time.
        countdownView.setVisibility(View.VISIBLE);
        startCountdown();
    }

    @Override
    public void onError2(int code, String message) {
        progressDialog.cancel();
        AppUtils.showErrorToastBottom(message);
    }

    /**
     * 子类实现此方法，初始化数据
     */
    @Override
    public void onInitData() {
        ItemPresenter itemPresenter = (ItemPresenter) presenter;
        AppUtils.subscribe(((TaskApi) itemPresenter.api).getTodayDailyTasks(), new ListCallback(itemPresenter));
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }


    @Override
    public void onItemClick2(int childViewPosition, Object item) {
        TaskOverview data = (TaskOverview) item;
        onEmptyClick();
    }

    @Override
    public void onChildClick(View clickedView, String type, int position, Object item) {
        handleTaskAction(type, (TaskOverview) item);
    }

    public void onEmptyClick() {

    }

    /**
     * 处理任务类型
     */
    public void handleTaskAction(String typeName, TaskOverview data) {
        // Only the exact strings 领取 and 去完成 are handled; any other type does nothing.
        if (typeName.equals("领取")) {
            ItemPresenter itemPresenter = (ItemPresenter) presenter;
            Integer id = data.getId();
            ErrorHandler itemView = itemPresenter.view;
            if (itemView != null) {
                ((ItemView) itemView).showMessage("正在领取奖励...");
            }
            AppUtils.subscribe(((TaskApi) itemPresenter.api).getDailyTaskReward(id),
                    new ObjectCallback(itemPresenter));
        } else if (typeName.equals("去完成")) {
            // MainActivity is started before the event is posted. Task type 1 posts 1 and type 2
            // posts 3 under REQUEST_MAIN_SWITCH_FRAGMENT, and any other type only opens
            // MainActivity.
            AppUtils.startActivity(this, MainActivity.class);
            switch (data.getTaskType()) {
                case 1:
                    org.greenrobot.eventbus.EventBus.getDefault().post(new KeyValue("REQUEST_MAIN_SWITCH_FRAGMENT", 1));
                    break;
                case 2:
                    org.greenrobot.eventbus.EventBus.getDefault().post(new KeyValue("REQUEST_MAIN_SWITCH_FRAGMENT", 3));
                    break;

            }
        }

    }

    /**
     * 开启倒计时
     */
    public final void startCountdown() {
        if (countdownView != null) {
            // Stops the running countdown so a restart from showItems does not stack on an active
            // one.
            countdownView.stop();
        }
        // 今天的00:00:00再加一天，即明天凌晨
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.set(Calendar.HOUR_OF_DAY, 0);
        tomorrow.set(Calendar.MINUTE, 0);
        tomorrow.set(Calendar.SECOND, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);
        tomorrow.add(Calendar.DATE, 1);
        // 计算距离明天凌晨的毫秒数
        long currentTime = System.currentTimeMillis();
        long diff = tomorrow.getTimeInMillis() - currentTime;

        // 倒计时结束后重新开始
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                startCountdown();
            }
        });

        // 开启倒计时
        countdownView.start(diff);
    }
}
