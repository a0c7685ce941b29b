/*
 * Lets a signed-in user withdraw one of three balances, picked by the "type" extra, to a chosen
 * receiving account. initView reads the type and selects the option tagged "zfb"; onInitData asks
 * the presenter's model for the pay channels of that type. Answers come back through the PayView
 * callbacks, which toggle the account layouts, close the loading dialog and show toasts.
 * onAfterInit redraws title, tips, balance hint and account text from App.userInfo; it reruns on
 * each selection change and on the "USER_UPDATE_OK" event, while success paths post
 * "REQUEST_USER_UPDATE". A WeChat authorization result arriving as an event is passed on to
 * bindWechat.
 */
package com.zx.core.code.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.proxy.ApiProxy;
import app.net.proxy.ErrorHandler;
import app.model.Order;
import app.net.api.TaskApi;
import app.pay.PayChannelCallback;
import app.pay.PayDetailCallback;
import app.pay.PayPresenter;
import app.pay.PayView;
import app.share.KeyValue;
import app.text.MsgUtils;
import app.util2.AppUtils;
import app.widget.dialog.ProgressDialog;

import com.sysaro.android.zxlib.view.MiniLoadingView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.qcloud.tim.uikit.R;
import com.fenberel.android.kuaibang.App;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现界面
 */
public class WithdrawalActivity extends BaseActivity implements PayView {

    public static final int DEFAULT_VALUE = 0;
    public int type; // 1 任务，2,悬赏 3,保证金

    @BindView(R.id.tips_tv)
    public TextView tips_tv;
    @BindView(R.id.title_tv)
    public TextView title_tv;
    @BindView(R.id.money_et)
    public EditText money_et;

    @BindView(R.id.zfb_account_tv)
    public TextView zfb_account_tv;
    @BindView(R.id.zfb_account_change)
    public TextView zfb_account_change;
    @BindView(R.id.zfb_layout)
    public View zfb_layout;
    @BindView(R.id.zfb_selector)
    public View zfb_selector;
    @BindView(R.id.wx_layout)
    public View wx_layout;
    @BindView(R.id.wx_selector)
    public View wx_selector;
    @BindView(R.id.name_tv)
    public TextView name_tv;

    @BindView(R.id.loading_view)
    public MiniLoadingView loading_view;

    public ProgressDialog loadingDialog; //加载对话框
    public View selectedView; //已选择的View
    public boolean zfbSelected = true;
    /**
     * wx_layout is shown only when both wxAvailable and showMore are true; see
     * updateAccountLayouts.
     */
    public boolean wxAvailable = true;
    public boolean showMore = false;


    @Override
    public ApiProxy createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // Defaults to 1 when the extra is missing.
        type = getIntent().getIntExtra("type", 1);
        loadingDialog = AppUtils.createProgressDialog(this);
        // The layout must contain a view tagged "zfb": a null here makes onSelectedType fail, and
        // onAfterInit reads selectedView's id.
        selectedView = contentView.findViewWithTag("zfb");
        onSelectedType(selectedView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    public void onInitData() {
        PayPresenter presenter = (PayPresenter) this.presenter;
        int type = this.type;
        Object model = presenter.model;
        // With no model, no channel request is sent and the default channel flags stay in place.
        if (model != null) {
            AppUtils.subscribe(((TaskApi) model).getPayChannel(type), new PayChannelCallback(presenter));
        }
    }

    @Override
    public void onAfterInit() {
        // Any type other than 1, 2 or 3 keeps this balance and leaves the title and tips
        // unchanged.
        String statusMoney = "0.00";
        switch (type) {
            case 1:
                title_tv.setText("任务金额");
                statusMoney = App.userInfo.getEarnMoney();
                tips_tv.setText("提现提醒：\n1、任务金额提现免手续费。\n2、单次提现金额限3000元以内。\n3、24小时内到账，每天可提现一次。");
                break;
            case 2:
                title_tv.setText("悬赏余额");
                statusMoney = App.userInfo.getPayMoney();
                tips_tv.setText("提现提醒：\n1、赏金提现手续费收取3%。\n2、24小时内到账，每天可提现一次。");
                break;
            case 3:
                title_tv.setText("保证金");
                statusMoney = App.userInfo.getCreditMoney();
                tips_tv.setText("");
                break;
        }
        if (TextUtils.isEmpty(App.userInfo.getZfbName())) {
            name_tv.setText("收款人姓名:未实名");
        } else {
            name_tv.setText("收款人姓名:" + App.userInfo.getZfbName());
        }
        String account = App.userInfo.getZfbAccount();
        // With no bound account, the change link is hidden and the label shows the not-bound text.
        if (TextUtils.isEmpty(account)) {
            zfb_account_change.setVisibility(View.GONE);
            account = "未绑定";
        } else {
            zfb_account_change.setVisibility(View.VISIBLE);
        }
        zfb_account_tv.setText("支付宝账号:" + account);
        // The hint carries the balance picked above; if the selected view is neither zfb_layout
        // nor wx_layout, the hint is left as it was.
        if (selectedView.getId() == R.id.zfb_layout) {
            money_et.setHint("请输入提现金额，1元起提（余额：" + statusMoney + "元）");
        } else if (selectedView.getId() == R.id.wx_layout) {
            money_et.setHint("请输入提现金额，1元起提（余额：" + statusMoney + "元）");
        }
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }


    /**
     * Applies the channel flags; if zfbSelected is false, the selection moves to the view tagged
     * "wx". For example, showPayChannels(false, true) with showMore still false hides both layouts
     * yet selects the "wx" view.
     */
    public final void updateAccountLayouts() {
        zfb_layout.setVisibility(zfbSelected ? View.VISIBLE : View.GONE);
        wx_layout.setVisibility((!wxAvailable || !showMore) ? View.GONE : View.VISIBLE);
        if (!zfbSelected) {
            selectedView = contentView.findViewWithTag("wx");
            onSelectedType(selectedView);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void onStart2() {
        showLoading();
    }

    @Override
    public void showPayChannels(boolean zsfbselected, boolean iswechat) {
        loading_view.setVisibility(View.GONE);
        this.zfbSelected = zsfbselected;
        this.wxAvailable = iswechat;
        updateAccountLayouts();
    }

    @Override
    public void showError(int code, int errorCode, String errorMsg) {
        // code -2 is a failed withdrawal, where error code 729 also calls
        // AppUtils.onWithdrawRejected; -3 is a failed account change; any other code only toasts
        // errorMsg.
        loadingDialog.cancel();
        loading_view.setVisibility(View.GONE);
        if (code == -2) {
            AppUtils.showErrorToast("提现失败:" + errorMsg);
            if (errorCode == 729) {
                AppUtils.onWithdrawRejected();
            }
        } else if (code == -3) {
            AppUtils.showErrorToast("更改失败:" + errorMsg);
        } else {
            AppUtils.showToast(errorMsg);
        }
    }

    /**
     * Its toast reports a successful account change; it also posts REQUEST_USER_UPDATE to request
     * fresh user data.
     */
    @Override
    public void showEmpty() {
        MsgUtils.postEvent("REQUEST_USER_UPDATE", null, EventBus.getDefault());
        loadingDialog.cancel();
        AppUtils.showSuccessToast("支付宝账号更改成功！");
    }

    @Override
    public void onSuccess(Order key) {
        //提现
        Order order = (Order) key;
        onSuccess();
    }

    public void onSuccess() {
        // Empties the amount field, then requests fresh user data so the shown balance can update.
        loadingDialog.cancel();
        money_et.setText("");
        AppUtils.showSuccessToast("提现成功,请注意在相应账户查收哦~");
        MsgUtils.postEvent("REQUEST_USER_UPDATE", null, EventBus.getDefault());
    }

    @Override
    public void onLoaded() {
        loadingDialog.cancel();
        MsgUtils.postEvent("REQUEST_USER_UPDATE", null, EventBus.getDefault());
    }

    @Override
    public void onError2(int code, String error) {
        loadingDialog.cancel();
        loading_view.setVisibility(View.GONE);
        AppUtils.showToast(error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The previous selection is cleared before the new view is marked; any view other than
     * zfb_layout lights the wx selector, and onAfterInit then refreshes the hint.
     */
    @OnClick({R.id.wx_layout, R.id.zfb_layout})
    public void onSelectedType(View view) {
        //收款方式切换
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        selectedView = view;
        selectedView.setSelected(true);
        if (selectedView == zfb_layout) {
            zfb_selector.setSelected(true);
            wx_selector.setSelected(false);
        } else {
            zfb_selector.setSelected(false);
            wx_selector.setSelected(true);
        }
        onAfterInit();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(KeyValue keyValue) {
        // errCode 0 is the WeChat SDK's success code; the returned auth code goes to bindWechat,
        // with loading shown first when the presenter still has a view.
        if (keyValue.key == "USER_WX_RESULT") {
            SendAuth.Resp resp = (SendAuth.Resp) keyValue.value;
            if (resp != null && resp.errCode == 0) {
                PayPresenter presenter = (PayPresenter) this.presenter;
                String code = resp.code;
                ErrorHandler view = presenter.view;
                if (view != null) {
                    ((PayView) view).showLoading();
                }
                AppUtils.subscribe(((TaskApi) presenter.model).bindWechat("YOUR_WECHAT_APP_ID", code), new PayDetailCallback(presenter));
            }
        } else if (keyValue.key == "USER_UPDATE_OK") {
            // Redraws balances and account text from the updated App.userInfo.
            onAfterInit();
        }
    }
}
