/*
 * Shows the task reward page for reward type 2. bindViews prints the current month as the activity
 * period, with no countdown. initListeners shows a loading dialog and asks the DetailPresenter for
 * summary data. showDetailItem fills three RewardViews from TaskRewardInfo: the task count, the
 * recent reward and the stage reward. showList then gives each stage the recent reward as its
 * progress. The loading dialog is closed by the data, empty, hide and error callbacks.
 */
package com.zx.core.code.fragment.reward;

import android.widget.TextView;

import butterknife.BindView;

import app.text.MsgUtils;
import app.reward.model.StageProgress;
import app.reward.model.TaskRewardInfo;
import app.details.DetailPresenter;
import app.details.DetailView;
import app.ui.base.BaseFragment;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.widget.dialog.ProgressDialog;

import com.google.gson.Gson;
import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.zx.core.R;
import com.zx.core.code.adapter.reward.MoneyMakeRewardAdapter;
import com.zx.core.code.view.RewardView;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

public class AA_FragmentMoneyMakeReward extends BaseFragment implements DetailView {
    public ProgressDialog loadingDialog;
    /**
     * Type code sent to both presenter requests.
     */
    public final Integer rewardType = 2;
    @BindView(R.id.reward1)
    public RewardView reward1;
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
    public MoneyMakeRewardAdapter rewardAdapter;
    public TaskRewardInfo rewardInfo;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_money_make_reward;
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindViews() {
        loadingDialog = AppUtils.createProgressDialog(getContext());
        emptyRecyclerView.setEmptyView(emptyTv);
        emptyRecyclerView.setAdapter(rewardAdapter = new MoneyMakeRewardAdapter(context));
        Calendar calendar = Calendar.getInstance();
        // Same month span as the other reward fragments: the zero-based MONTH gets +1, and the end
        // day is that month's actual maximum, such as 28 or 31.
        String activityTime = "活动时间：" + calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1) + ".1" +"-" +
                calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1) + "."+calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        activity_time_tv.setText(activityTime);
    }

    @Override
    public ApiProxy createPresenter() {
        return new DetailPresenter(this);
    }

    @Override
    public void initListeners() {
        loadingDialog.show();
        ((DetailPresenter) presenter).loadItemDetail(rewardType);
    }

    /**
     * Here the stage list is requested before the payload is parsed; showList reads rewardInfo, so
     * it relies on this method having completed first.
     */
    @Override
    public void showDetailItem(Object data) {
        ((DetailPresenter) presenter).loadDetail(rewardType);
        Gson gson = new Gson();
        // Round-trips the payload through JSON to map it onto TaskRewardInfo.
        rewardInfo = gson.fromJson(gson.toJson(data), TaskRewardInfo.class);
        // The task count gets the suffix 单, so 5 reads 5单.
        reward1.getBottomTv().setText(rewardInfo.getRecentTaskCount()+"单");
        // Truncated, not rounded, to one decimal: 9.99 shows as ￥9.9.
        reward2.getBottomTv().setText(MsgUtils.newBuilder("￥").append(rewardInfo.getRecentReward().setScale(1, BigDecimal.ROUND_DOWN)).toString());
        reward3.getBottomTv().setText(MsgUtils.newBuilder("￥").append(new BigDecimal(rewardInfo.getRecentStageReward()).setScale(1, BigDecimal.ROUND_DOWN)).toString());
        loadingDialog.cancel();
    }

    @Override
    public void showEmpty() {
        // An empty response only closes the dialog; no message is shown.
        loadingDialog.cancel();
    }

    @Override
    public void showList(List<StageProgress> data) {
        for (StageProgress stageProgress : data) {
            // The progress value is the recent reward cut to an int, so 120.7 becomes 120.
            stageProgress.setCurr(rewardInfo.getRecentReward().intValue());
        }
        // Replaces the adapter's list and redraws every row.
        rewardAdapter.data = data;
        rewardAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        loadingDialog.cancel();
    }

    @Override
    public void onError2(int code, String msg) {
        loadingDialog.cancel();
        // The server message is shown as given; the code is ignored.
        AppUtils.showToast(msg);
    }
}
