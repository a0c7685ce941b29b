/*
 * Screen for placing or raising a bid on a task. An optional RewardRecord passed as "myinfo"
 * supplies the task name and the current bid. onAfterInit turns those into the button label, the
 * amount hint and the task title. The task actually bid on comes only from the picker result
 * handled in onActivityResult. The view binding sends the request, and onSuccess or onError
 * receive the outcome.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import common.app.client.main.api.bidding.BiddingPresenter;
import app.model.RewardRecord;
import app.model.BiddingResult;
import app.model.RecommendedTask;
import app.share.KeyValue;
import app.net.api.ApiPresenter;
import common.lib.android.base.mvp.contract.RequestView;
import app.common.CommonUtils;
import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;

/**
 * === 发布竞价 ===
 */
public class PutBiddingActivity extends BaseActivity implements RequestView {

    @BindView(R.id.money_et)
    public EditText money_et;
    @BindView(R.id.task_name)
    public TextView task_name;
    @BindView(R.id.recharge_tv)
    public TextView recharge_tv;

    /**
     * Existing bid passed in by the caller; null when the screen opens without one, which leaves
     * the name and amount empty.
     */
    public RewardRecord biddingInfo;
    /**
     * 任务名称
     */
    public String  taskName;
    public String bidMoney;
    /**
     * Set only from the picker result. The bid button refuses to submit while it is null, even
     * when a name came from biddingInfo.
     */
    public RecommendedTask selectedTask;

    @Override
    public int getLayoutId() {
        return R.layout.activity_put_bidding;
    }

    @Override
    public void initView() {
        Serializable serializable = getIntent().getSerializableExtra("myinfo");
        if (serializable != null && serializable instanceof RewardRecord)
            biddingInfo = (RewardRecord) serializable;
    }

    @Override
    public ApiPresenter createPresenter() {
        return new BiddingPresenter(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onAfterInit() {
        // With a previous bid of, say, 5, the button reads "加价" and the hint reads "您已出价5元";
        // otherwise the screen asks for a first bid.
        if (!TextUtils.isEmpty(bidMoney)) {
            recharge_tv.setText("加价");
            money_et.setHint("您已出价" + bidMoney + "元");
        } else {
            recharge_tv.setText("参与竞价");
            money_et.setHint("请输入竞价金额");
        }
        if (!TextUtils.isEmpty(taskName)) task_name.setText(taskName);
        else task_name.setText("未设置");
    }

    @Override
    public void onInitData() {
        if (biddingInfo != null) {
            taskName = biddingInfo.getName();
            bidMoney = biddingInfo.getMoney().toString();
        }
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    /**
     * === 竞价成功 ===
     *
     * @param data 当前竞价数据
     */
    @Override
    public void onSuccess(Object data) {
        BiddingResult date = (BiddingResult) data;
        progressDialog.cancel();
        // Posted before the null check, so the user data refresh is requested even when the
        // response body is empty.
        EventBus.getDefault().post(new KeyValue("REQUEST_USER_UPDATE", null));
        if (date != null) {
            bidMoney = date.getMoney().toString();
            CommonUtils.toastSuccess("参与成功！您已投入" + date.getMoney() + "元。");
            // Refreshes the labels with the new amount before the screen closes.
            onAfterInit();
            finish();
        }
    }

    @Override
    public void onError(int code, String msg) {
        progressDialog.cancel();
        // Code -1 closes the dialog without showing a toast.
        if (code != -1) CommonUtils.toastError(msg);
    }

    @Override
    public void onMsg(KeyValue msg) {
        if (msg.key == "USER_UPDATE_OK") onAfterInit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the request code the binding uses when it opens the task list, so only that
        // picker's result is read here.
        if (requestCode == 10001 && resultCode == RESULT_OK && data != null) {
            selectedTask = (RecommendedTask) data.getSerializableExtra("selectedTask");
            if (selectedTask != null)
                taskName = selectedTask.getName();
            onAfterInit();
        }
    }
}
