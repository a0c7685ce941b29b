/*
 * Shows the invite reward page for reward type 1. bindViews prints the current month as the
 * activity period and enlarges the start of the ladder title. initListeners shows a loading dialog
 * and asks the DetailPresenter for summary data. showDetailItem maps the payload onto
 * InviteRewardInfo, shows the invite count and two amounts, then requests the stage list. showList
 * sets each stage's progress from the friend reward, and showEmpty shows a message that the reward
 * was claimed.
 */
package com.zx.core.code.fragment.reward;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import butterknife.BindView;

import app.text.MsgUtils;
import app.reward.model.InviteRewardInfo;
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
import com.zx.core.code.adapter.reward.PromotionRewardAdapter;
import com.zx.core.code.view.RewardView;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

public class AA_FragmentPromotionReward extends BaseFragment implements DetailView {
    public ProgressDialog loadingDialog;
    /**
     * Type code sent to both presenter requests.
     */
    public final Integer rewardType = 1;
    @BindView(R.id.ladder_title_tv)
    public TextView ladder_title_tv;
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
    public PromotionRewardAdapter rewardAdapter;
    public InviteRewardInfo rewardInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_promotion_reward;
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindViews() {
        loadingDialog = AppUtils.createProgressDialog(getContext());
        emptyRecyclerView.setEmptyView(emptyTv);
        emptyRecyclerView.setAdapter(rewardAdapter = new PromotionRewardAdapter(context));
        Calendar calendar = Calendar.getInstance();
        String activityTime = "活动时间：" + calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1) + ".1" + "-" +
                calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        activity_time_tv.setText(activityTime);

        // Passes the range 0 to 3 with a 1.35 size factor, so the leading characters of the title
        // draw larger than the rest.
        SpannableStringBuilder stringBuilder = AppUtils.setRelativeSizeSpan("一二级好友完成任务总金额阶梯奖励", 0, 3, 1.35f);
        ladder_title_tv.setText(stringBuilder);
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

    @Override
    public void showDetailItem(Object data) {
        Gson gson = new Gson();
        // Round-trips the payload through JSON to map it onto InviteRewardInfo.
        rewardInfo = gson.fromJson(gson.toJson(data), InviteRewardInfo.class);
        // The invite count gets the suffix 人, so 3 reads 3人.
        reward1.getBottomTv().setText(rewardInfo.getMyIntiteCount() + "人");
        // The friend reward is truncated to one decimal: 25.46 shows as ￥25.4.
        reward2.getBottomTv().setText(MsgUtils.newBuilder("￥").append(rewardInfo.getRecentFriendReward().setScale(1, BigDecimal.ROUND_DOWN)).toString());
        reward3.getBottomTv().setText(MsgUtils.newBuilder("￥").append(new BigDecimal(rewardInfo.getRecentStageReward()).setScale(1, BigDecimal.ROUND_DOWN)).toString());
        // The stage list is requested after rewardInfo is set, because showList reads it.
        loadingDialog.cancel();
        ((DetailPresenter) presenter).loadDetail(rewardType);
    }

    @Override
    public void showEmpty() {
        // Closes the dialog and shows a toast saying the reward was claimed and the user should
        // check for it.
        loadingDialog.cancel();
        AppUtils.showSuccessToast("奖励领取成功，请注意查收~~");
    }

    @Override
    public void showList(List<StageProgress> data) {
        for (StageProgress stageProgress : data) {
            // Progress here comes from the friend reward, not the recent reward, cut to an int:
            // 80.9 becomes 80.
            stageProgress.setCurr(rewardInfo.getRecentFriendReward().intValue());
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
        AppUtils.showToast(msg);
    }
}
