/*
 * Lets the user top up a balance, a deposit or a membership by Alipay or WeChat Pay. The intent's
 * "target" sets the recharge type, which picks the title, the tips and the pay-way code that
 * onInitData requests; showPayMethods receives the answer and decides which payment rows are
 * shown. Alipay orders come back through showBalance, which runs the Alipay task off the main
 * thread and handles its result. WeChat orders go out through onPayResult, and their result
 * arrives later as a "USER_WX_RESULT" message in onMsg. Both success paths post a user refresh
 * event and, when isBack is set, finish with result 10086.
 */
package com.zx.core.code.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.TaskApi;
import common.app.client.main.api.recharge.CancelOrderObserver;
import common.app.client.main.api.recharge.PayWayObserver;
import app.recharge.RechargePresenter;
import app.recharge.RechargeView;
import app.model.PayInfo;
import app.dialog.DepositDialog;
import common.app.client.main.util.AlipayTask;
import common.app.client.main.util.CallbackObserver;
import app.share.KeyValue;
import app.net.callback.ResultListener;
import app.net.api.ApiPresenter;
import app.common.CommonUtils;
import app.util2.Logger;
import app.widget.dialog.ProgressDialog;
import org.greenrobot.eventbus.EventBus;

import com.sysaro.android.zxlib.base.BaseApplication;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值页面
 */
public class RechargeActivity extends BaseActivity implements RechargeView {

    public static final int REQUEST_PAY_RESULT = 0;

    @BindView(R.id.title_tv)
    public TextView title_tv;
    @BindView(R.id.tips_tv)
    public TextView tips_tv;
    @BindView(R.id.zfb_layout)
    public LinearLayout zfb_layout;
    @BindView(R.id.wx_layout)
    public LinearLayout wx_layout;
    @BindView(R.id.zfb_selector)
    public View zfb_selector;//支付宝选中按钮
    @BindView(R.id.wx_selector)
    public View wx_selector;//微信选中按钮
    @BindView(R.id.money_et)
    public EditText money_et;
    /**
     * Holds the currently highlighted payment row. The binding reads its tag, "zfb" or "wx", to
     * choose the pay type.
     */
    public View selectedPayView;//选中的支付方式
    public ProgressDialog progressDialog;
    /**
     * 当前订单号
     */
    public String orderNo;
    /**
     * 充值类型
     */
    public Integer rechargeType;
    /**
     * 是否返回
     */
    public boolean isBack;
    /**
     * 支付宝开关
     */
    public boolean alipayEnabled = true;
    /**
     * 微信开关
     */
    public boolean wxEnabled = true;
    /**
     * 更多按钮选中状态:默认未选中
     */
    public boolean showMore = false;

    @Override
    public ApiPresenter createPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView() {
        progressDialog = CommonUtils.createLoadingDialog(this);
        // Alipay is the initial choice; the onSelectedType call at the end of initView highlights
        // it.
        selectedPayView = contentView.findViewWithTag("zfb");
        // A missing extra falls back to 2, an ordinary top-up. Values other than 2, 3 or 4 leave
        // the title and tips untouched.
        rechargeType = getIntent().getIntExtra("target", 2);
        switch (rechargeType) {
            case 2:
                //2.充值
                title_tv.setText("金额充值");
                tips_tv.setText("充值提示：\n" +
                        "1、充值金额提现将收取一定的手续费，请适当充值。\n" +
                        "2、24小时内到账。\n" +
                        "3、如果查出套现洗钱嫌疑，将延迟5-7个工作日提现，情节恶劣者将进行封号处罚和充值限制！");
                break;
            case 3:
                //3.保证金
                title_tv.setText("保证金充值");
                tips_tv.setText("");
                // The deposit dialog that follows appears unless the SP_BOND_MONEY_SHOW preference
                // has been stored as false; its default is true.
                money_et.setHint("请输入充值金额(100元起)");
                //按本地开关决定是否展示保证金提示框
                if ((boolean) CommonUtils.getPreference(BaseApplication.instance, "SP_BOND_MONEY_SHOW", true))
                    new DepositDialog(this).show();
                break;
            //  4.会员
            case 4:
                title_tv.setText("会员充值");
                tips_tv.setText("");
                break;
        }
        String money = getIntent().getStringExtra("money");
        // A preset amount is shown and locked so the user cannot change it.
        if (!TextUtils.isEmpty(money)) {
            money_et.setText(money);
            money_et.setEnabled(false);
        }
        isBack = getIntent().getBooleanExtra("isBack", false);
        onSelectedType(selectedPayView);
    }

    @Override
    public void showBalance(String orderInfo) {
        progressDialog.cancel();
        //在订单详情获取了orderNo
        if (!TextUtils.isEmpty(orderInfo)) {
            // Scans the '&'-separated order string. If several parts contain biz_content the last
            // one wins; if none do, bizContent stays empty and orderNo keeps its previous value.
            String[] orderInfos = orderInfo.split("&");
            String bizContent = "";
            for (int m = 0; m < orderInfos.length; m++) {
                if (orderInfos[m].contains("biz_content"))
                    bizContent = orderInfos[m];
            }
            // Each piece holding the out_trade_no marker becomes orderNo with the marker removed,
            // e.g. "out_trade_no%22%3A%22123" gives "123". The cancel path below uses this value,
            // so it is parsed before the Alipay task starts.
            String[] biz_content = bizContent.split("%22%2C%22");
            if (biz_content != null)
                for (int j = 0; j < biz_content.length; j++) {
                    if (biz_content[j].contains("out_trade_no%22%3A%22"))
                        orderNo = biz_content[j].replaceAll("out_trade_no%22%3A%22", "");
                }
        }
        ResultListener callback = new ResultListener() {
            @Override
            public void onResult(Object msg) {

                // The outcome is detected by searching the map's toString output, so the match
                // depends on how the result map prints.
                Map<String, String> map = (Map<String, String>) msg;
                //获取resultStatus 信息
                try {
                    //用户取消支付
                    if (map.toString().contains("resultStatus=6001")) {
                        RechargePresenter presenter = (RechargePresenter) RechargeActivity.this.presenter;
                        Object model = presenter.model;
                        // The cancel request goes out only when a model exists, but the cancelled
                        // toast shows either way.
                        if (model != null)
                            CommonUtils.subscribe(((TaskApi) model).cancelOrder(orderNo), new CancelOrderObserver(presenter));
                        CommonUtils.showToast(Gravity.CENTER, 0, 4, "已取消");
                    } else if (map.toString().contains("\"msg\":\"Success\"")) {
                        //支付成功
                        EventBus.getDefault().post(new KeyValue("REQUEST_USER_UPDATE", null));
                        CommonUtils.toastSuccess("充值成功！");
                        if (isBack) {
                            setResult(10086);
                            finish();
                        }
                    }
                } catch (Exception e1) {
                    Logger.reportError(e1);
                }
            }
        };

        // The Alipay task runs on an io thread, and the callback is delivered on the main thread,
        // where it shows toasts and may finish the activity.
        Observable.create(new AlipayTask(this, orderInfo))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver(callback));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onInitData() {
        // Maps recharge type to a pay-way code: deposit 3 asks for 6, membership 4 for 4 and
        // top-up 2 for 5. Any other type sends no request.
        int way;
        switch (rechargeType) {
            case 3://保证金
                way = 6;
                break;
            case 4://会员
                way = 4;
                break;
            case 2://充值
                way = 5;
                break;
            default:
                way = -1;
                break;
        }
        if (way == -1) return;
        RechargePresenter rechargePresenter = (RechargePresenter) presenter;
        Object model = rechargePresenter.model;
        if (model != null)
            CommonUtils.subscribe(((TaskApi) model).getPayWay(way), new PayWayObserver(rechargePresenter));
    }

    @Override
    public void showPayMethods(boolean zfb, boolean wx) {
        alipayEnabled = zfb;
        wxEnabled = wx;
        updatePayLayouts();
    }

    /**
     * 根据支付开关和“更多”状态刷新支付方式的显示
     */
    public final void updatePayLayouts() {
        // Alipay depends on its switch alone. WeChat shows only when its switch is on and showMore
        // is true; showMore starts false, so WeChat stays hidden until "more" is tapped.
        zfb_layout.setVisibility(alipayEnabled ? View.VISIBLE : View.GONE);
        wx_layout.setVisibility((wxEnabled && showMore) ? View.VISIBLE : View.GONE);
        // With Alipay off, the selection moves to the view tagged "wx", so submit does not stay on
        // a method that is hidden and disabled.
        if (!alipayEnabled) {
            selectedPayView = contentView.findViewWithTag("wx");
            onSelectedType(selectedPayView);
        }
    }

    /**
     * 支付方式点击事件
     *
     * @param v 选中的支付方式
     */
    @OnClick({R.id.wx_layout, R.id.zfb_layout})
    public void onSelectedType(View v) {
        // Clears the old highlight before marking the new one, so only one row is selected at a
        // time.
        if (selectedPayView != null) selectedPayView.setSelected(false);
        //选中新的支付方式选中状态
        selectedPayView = v;
        selectedPayView.setSelected(true);
        // Any view other than zfb_layout lights the WeChat indicator.
        if (selectedPayView == zfb_layout) {
            zfb_selector.setSelected(true);
            wx_selector.setSelected(false);
        } else {
            wx_selector.setSelected(true);
            zfb_selector.setSelected(false);
        }
    }

    @Override
    public void onSuccess(String data) {
        onSuccess();
    }

    @Override
    public void onPayResult(PayInfo respons) {
        // Builds a WeChat PayReq from the server's prepay id, nonce, timestamp and signature and
        // hands it to the WeChat app. The payment outcome comes back later through onMsg.
        progressDialog.cancel();
        String sign = respons.getSign();
        String prepayid = respons.getPrepayId();
        String noncestr = respons.getNonceStr();
        String timestamp = respons.getTimestamp() + "";
        PayReq request = new PayReq();
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        request.appId = "YOUR_WX_APP_ID";
        request.partnerId = "YOUR_WX_PARTNER_ID";
        request.prepayId = prepayid;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = noncestr;
        request.timeStamp = timestamp;
        Map<String, String> signParams = new HashMap<>();
        signParams.put("appid", request.appId);
        signParams.put("partnerid", request.partnerId);
        signParams.put("prepayid", request.prepayId);
        signParams.put("package", request.packageValue);
        signParams.put("noncestr", request.nonceStr);
        signParams.put("timestamp", request.timeStamp);
        request.sign = sign;
        api.sendReq(request);
    }

    public void onSuccess() {
    }

    @Override
    public void onStart2() {
        progressDialog.show();
    }

    @Override
    public void onRechargeSuccess() {
    }

    @Override
    public void onError2(int errcode, String errmsg) {
        progressDialog.cancel();
        CommonUtils.toastFail(errmsg);
    }

    @Override
    public void onMsg(KeyValue msg) {
        super.onMsg(msg);
        // errCode 0 counts as paid and -2 as cancelled; any other code is ignored without a
        // message.
        if (msg.key == "USER_WX_RESULT") {
            BaseResp resp = (BaseResp) msg.value;
            if (resp != null) {
                if (resp.errCode == 0) {
                    //支付成功
                    EventBus.getDefault().post(new KeyValue("REQUEST_USER_UPDATE", null));
                    CommonUtils.toastSuccess("充值成功！");
                    if (isBack) {
                        setResult(10086);
                        finish();
                    }
                } else if (resp.errCode == -2) {
                    CommonUtils.showToast(Gravity.CENTER, 0, 4, "已取消");
                }
            }
        }
    }
}
