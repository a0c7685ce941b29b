/*
 * Shows the bidding screen: a list of current bids, the user's own bid and the replaced bid, each
 * loaded by its own request through the shared TaskPresenter. onAfterInit shows the progress
 * dialog and issues the three requests. The TaskDetailView callbacks store results in bidList,
 * myBid and oldBid and redraw the list or the matching card. Picking a replacement task returns
 * here through onActivityResult, which sends the change request.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import app.adapter.BidRecordAdapter;
import app.model.RewardRecord;
import app.model.Task;
import app.net.api.TaskApi;
import app.task.TaskActionCallback;
import app.task.TaskDetailCallback;
import app.task.TaskDetailLoader;
import app.task.TaskDetailView;
import app.task.TaskListCallback;
import app.task.TaskPresenter;
import app.net.proxy.ApiProxy;
import app.share.KeyValue;
import app.share.TextUtil;
import app.util2.AppUtils;
import app.util2.DateUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysaro.android.zxlib.view.CircleImageView;
import com.sysaro.android.zxlib.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BiddingActivity extends BaseActivity implements TaskDetailView {

    public List<RewardRecord> bidList = new ArrayList<>();
    public BidRecordAdapter adapter;
    @BindView(R.id.recyclerView)
    public EmptyRecyclerView recyclerView;


    @BindView(R.id.participate_tv)
    public TextView participate_tv;
    @BindView(R.id.my_head_iv)
    public CircleImageView myHeadIv;
    @BindView(R.id.bid_tv)
    public TextView bidTv;
    @BindView(R.id.time_tv)
    public TextView timeTv;
    @BindView(R.id.label1)
    public TextView label1;
    @BindView(R.id.label2)
    public TextView label2;
    @BindView(R.id.my_bidding_layout)
    public CardView myBiddingLayout;
    @BindView(R.id.my_old_head_iv)
    public CircleImageView myOldHeadIv;
    @BindView(R.id.old_bid_tv)
    public TextView oldBidTv;
    @BindView(R.id.old_time_tv)
    public TextView oldTimeTv;
    @BindView(R.id.old_label1)
    public TextView oldLabel1;
    @BindView(R.id.old_label2)
    public TextView oldLabel2;
    @BindView(R.id.my_old_bidding_layout)
    public CardView myOldBiddingLayout;

    public RewardRecord myBid;// 我的竞价
    public RewardRecord oldBid;// 被替换的竞价

    @Override
    public int getLayoutId() {
        return R.layout.activity_bidding;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        recyclerView.setEmptyViewById(R.id.layout_empty);
        recyclerView.setAdapter(adapter = new BidRecordAdapter(this));
        // The adapter holds the same list object as bidList, so onSuccess refills it in place and
        // a notify is enough to show the new rows.
        adapter.data = bidList;
    }

    @Override
    public void onAfterInit() {
        progressDialog.show();
        TaskPresenter listPresenter = (TaskPresenter) presenter;
        // The progress dialog shown above is cancelled only in onSuccess and onError2, not when
        // the single-bid results arrive.
        AppUtils.subscribe(((TaskApi) listPresenter.api).getBidList(4, 1), new TaskListCallback(listPresenter));
        TaskPresenter myBidPresenter = (TaskPresenter) presenter;
        AppUtils.subscribe(((TaskApi) myBidPresenter.api).getMyBidding(), new TaskDetailCallback(myBidPresenter));// 我的竞价
        TaskPresenter oldBidPresenter = (TaskPresenter) presenter;
        AppUtils.subscribe(((TaskApi) oldBidPresenter.api).getYesterdayBidding(), new TaskDetailLoader(oldBidPresenter));// 被替换的竞价
    }

    @Override
    public void onInitData() {
        // With myBid still null this hides the my-bid card.
        refreshMyBid();
    }

    @Override
    public ApiProxy createPresenter() {
        return new TaskPresenter(this);
    }

    /**
     * A -1 error code cancels the dialog and redraws the list silently; any other code also shows
     * the message as a toast.
     */
    @Override
    public void onError2(int errorCode, String msg) {
        progressDialog.cancel();
        adapter.notifyDataSetChanged();
        if (errorCode != -1)
            AppUtils.showToast(msg);
    }

    /**
     * A null or empty result keeps the previous rows: bidList is replaced only when the list has
     * at least one entry, though the adapter is notified either way.
     */
    @Override
    public void onSuccess(List<RewardRecord> data) {
        List<RewardRecord> list = (List<RewardRecord>) data;
        progressDialog.cancel();
        if (list != null && list.size() > 0) {
            bidList.clear();
            bidList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        refreshMyBid();
    }

    /**
     * Reloads the screen by re-running onAfterInit, which shows the dialog again and repeats all
     * three requests.
     */
    @Override
    public void onMsg(KeyValue event) {
        if (event.key == "USER_UPDATE_OK") {
            onAfterInit();
        }
    }

    @Override
    public void showTaskDetail(RewardRecord myBid) {
        this.myBid = myBid;

        // The button text tracks whether a bid exists: a loaded bid shows the raise-bid label, and
        // a null result shows the join-bidding label.
        participate_tv.setText(myBid != null ? "继续加价" : "参与竞价");
        refreshMyBid();
    }

    @Override
    public void showUpdatedTask(RewardRecord oldBid) {
        this.oldBid = oldBid;
        refreshOldBid();
    }

    @Override
    public void showEmpty() {
        AppUtils.showToast("更改成功");
        // Shows a success toast and redraws the replaced-bid card, picking up any name copied into
        // oldBid in onActivityResult.
        refreshOldBid();
    }

    @Override
    public void onStart2() {

    }

    /**
     * A null bid hides the card; otherwise the avatar, time, amount, task type and name are filled
     * in. Any exception is caught and dropped, so a failure partway leaves the card partly
     * updated.
     */
    public final void refreshMyBid() {
        try {
            if (myBid != null) {
                myBiddingLayout.setVisibility(View.VISIBLE);
                Glide.with(this).load(myBid.getAvatar()).apply(
                        new RequestOptions().placeholder(R.mipmap.ic_default_avatar)).into(myHeadIv);
                timeTv.setText("竞价时间:" + DateUtil.formatDateTime(myBid.getCreateTime()));// 竞价时间
                bidTv.setText("¥" + myBid.getMoney());// 竞价金额
                label1.setText(TextUtil.getTaskTypeName(myBid.getCategoryId()));
                label2.setText(myBid.getName());// 任务名称
            } else {
                myBiddingLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Same steps as refreshMyBid, applied to the replaced bid and its card.
     */
    public final void refreshOldBid() {
        try {
            if (oldBid != null) {
                myOldBiddingLayout.setVisibility(View.VISIBLE);
                Glide.with(this).load(oldBid.getAvatar()).apply(
                        new RequestOptions().placeholder(R.mipmap.ic_default_avatar)).into(myOldHeadIv);
                oldTimeTv.setText("竞价时间:" + DateUtil.formatDateTime(oldBid.getCreateTime()));// 竞价时间
                oldBidTv.setText("¥" + oldBid.getMoney());// 竞价金额
                oldLabel1.setText(TextUtil.getTaskTypeName(oldBid.getCategoryId()));
                oldLabel2.setText(oldBid.getName());// 任务名称
            } else {
                myOldBiddingLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10021 matches the replacement-task launch in the view binding, and the
        // chosen task arrives as the selectedTask extra. Its name is copied into oldBid at once,
        // and changeAds is sent with the task id.
        if (requestCode == 10021 && resultCode == Activity.RESULT_OK) {
            // 回传过来的值
            Task task = (Task) data.getSerializableExtra("selectedTask");
            oldBid.setName(task.getName());
            TaskPresenter taskPresenter = (TaskPresenter) presenter;
            Integer id = task.getId();
            AppUtils.subscribe(((TaskApi) taskPresenter.api).changeAds(id), new TaskActionCallback(taskPresenter));
        }
    }
}
