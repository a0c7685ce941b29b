/*
 * Shows the game reward page for reward type 3. bindViews prints the current month as the activity
 * period and starts a countdown to the month's final millisecond. initListeners then shows a
 * loading dialog and asks a DetailPresenter for summary data. The presenter answers in
 * showDetailItem, which maps the payload onto RecentRewardInfo, shows two amounts and only then
 * requests the stage list. showList reads rewardInfo, so it depends on that earlier callback, and
 * onDestroy stops the timer.
 */
package com.zx.core.code.fragment.reward;

import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;

import app.text.MsgUtils;
import app.reward.promotion.RewardCountdownTimer;
import app.reward.model.RecentRewardInfo;
import app.reward.model.StageProgress;
import app.details.DetailPresenter;
import app.details.DetailView;
import app.ui.base.BaseFragment;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.widget.dialog.ProgressDialog;

import com.google.gson.Gson;
import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.zx.core.R;
import com.zx.core.code.adapter.reward.GameRewardAdapter;
import com.zx.core.code.view.RewardView;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

public class AA_FragmentGameReward extends BaseFragment implements DetailView {
    public ProgressDialog loadingDialog;
    /**
     * Type code passed to both presenter requests; the other reward fragments here use 1 and 2.
     */
    public final Integer rewardType = 3;
    public GameRewardAdapter rewardAdapter;
    public RecentRewardInfo rewardInfo;
    /**
     * Kept in a field so onDestroy can cancel it; a CountDownTimer keeps ticking until cancelled.
     */
    public CountDownTimer countDownTimer;
    @BindView(R.id.reward2)
    public RewardView reward2;
    @BindView(R.id.reward3)
    public RewardView reward3;
    @BindView(R.id.empty_tv)
    public TextView emptyTv;
    @BindView(R.id.emptyRecyclerView)
    public EmptyRecyclerView emptyRecyclerView;
    @BindView(R.id.activity_time_tv)
    public TextView activity_time_tv;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_reward;
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindViews() {
        loadingDialog = AppUtils.createProgressDialog(getContext());
        emptyRecyclerView.setEmptyView(emptyTv);
        emptyRecyclerView.setAdapter(rewardAdapter = new GameRewardAdapter(context));
        Calendar calendar = Calendar.getInstance();
        // MONTH is zero-based, hence the +1, and the start day is fixed at 1: a zero-based month
        // of 3 with 30 days gives a span from day 4.1 to 4.30 of that year.
        String activityTime = "活动时间：" + calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1) + ".1" + "-" +
                calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        activity_time_tv.setText(activityTime);

        // Countdown target: the last day of the current month at 23:59:59.999, in the device's
        // default time zone.
        Calendar calendar1 = Calendar.getInstance();
        // 设置当前月份的最后一天
        calendar1.set(Calendar.DAY_OF_MONTH, calendar1.getActualMaximum(Calendar.DAY_OF_MONTH));
        // 设置当前月份的最后一天的23点59分59秒999毫秒
        calendar1.set(Calendar.HOUR_OF_DAY, 23);
        calendar1.set(Calendar.MINUTE, 59);
        calendar1.set(Calendar.SECOND, 59);
        calendar1.set(Calendar.MILLISECOND, 999);
        // The timer gets the fragment, the absolute end time in milliseconds and a 1000 ms tick.
        countDownTimer = new RewardCountdownTimer(this, calendar1.getTimeInMillis(), 1000L);
        countDownTimer.start();
    }

    @Override
    public ApiProxy createPresenter() {
        return new DetailPresenter(this);
    }

    @Override
    public void initListeners() {
        // Opened before the first request and closed in showDetailItem or onError2.
        loadingDialog.show();
        ((DetailPresenter) presenter).loadItemDetail(rewardType);
    }

    @Override
    public void showDetailItem(Object data) {
        // Round-trips the payload through JSON to map whatever object the presenter passes onto
        // RecentRewardInfo.
        Gson gson = new Gson();
        rewardInfo = gson.fromJson(gson.toJson(data), RecentRewardInfo.class);
        // ROUND_DOWN truncates toward zero to one decimal: 12.38 shows as ￥12.3 and -1.25 as
        // ￥-1.2.
        reward2.getBottomTv().setText(MsgUtils.newBuilder("￥").append(rewardInfo.getRecentReward().setScale(1, BigDecimal.ROUND_DOWN)).toString());
        // The stage reward is wrapped in a new BigDecimal first, then gets the same one-decimal
        // truncation.
        reward3.getBottomTv().setText(MsgUtils.newBuilder("￥").append(new BigDecimal(rewardInfo.getRecentStageReward()).setScale(1, BigDecimal.ROUND_DOWN)).toString());
        // The stage list is requested only after rewardInfo is set, because showList reads it.
        loadingDialog.cancel();
        ((DetailPresenter) presenter).loadDetail(rewardType);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showList(List<StageProgress> data) {
        // Every stage gets the recent reward as its current value, cut to a whole number by
        // intValue: 57.9 becomes 57.
        for (StageProgress stageProgress : data) {
            stageProgress.setCurr(rewardInfo.getRecentReward().intValue());
        }
        // Replaces the adapter's list wholesale and redraws every row.
        rewardAdapter.data = data;
        rewardAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError2(int code, String msg) {
        loadingDialog.cancel();
        AppUtils.showToast(msg);
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before bindViews created the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
