/*
 * Shows the user's deposit balance and a numbered list of deposit rules, with the fifth rule drawn
 * in red. onAfterInit fills the balance from App.userInfo straight away. onInitData posts a
 * REQUEST_USER_UPDATE message on the default EventBus. When a KeyValue keyed USER_UPDATE_OK
 * arrives, eventMsg rewrites the balance from the refreshed App.userInfo.
 */
package com.zx.core.code.activity;

import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;

import app.share.KeyValue;
import app.net.proxy.ApiProxy;
import app.text.MsgUtils;
import app.util2.AppUtils;
import app.util2.Logger;

import com.tencent.qcloud.tim.uikit.R;
import com.fenberel.android.kuaibang.App;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BondMoneyActivity extends BaseActivity {

    @BindView(R.id.balance_tv)
    public TextView balance_tv;
    @BindView(R.id.tips_tv)
    public TextView tips_tv;

    /**
     * Delivered on the main thread because the handler writes to a TextView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(KeyValue messageEvent){
        if (messageEvent.key == "USER_UPDATE_OK")
            balance_tv.setText(App.userInfo.getCreditMoney());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bond_money;
    }

    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public void initView() {

        try {
            // The third argument must be an exact substring of the full text; here it is rule 5,
            // copied verbatim, so only that sentence turns red.
            tips_tv.setText(AppUtils.setHighlightSpans("1.保证金最低为100元起，可大于100元，保证金越高，您发布的任务信誉度越高，有利于您的任务快速完成;\n" +
                    "2.保证金余额大于等于100元后，再发布任务列表会显示保证金标识，提交任务的信誉度，增加成交机会;\n" +
                    "3.如果被投诉，平台将根据相关规定对投诉进行仲裁，跟据仲裁结果，如果对任务承接方造成了损失，会从保证金中进行处罚;\n" +
                    "4.部分金融、理财、支付类任务，必须缴纳保证金后才能发布;\n" +
                    "5.提交提现申请后7个工作日（除去法定节假日外），经审核无违规行为及举报，保证金全额退还;\n" +
                    "6.保证金将提现收取3%的手续费;",Color.RED,"5.提交提现申请后7个工作日（除去法定节假日外），经审核无违规行为及举报，保证金全额退还;"));
        }catch (Exception e){
            // If building the spans fails, the error is reported and this method sets no tips
            // text.
            Logger.reportError(e);
        }

    }

    @Override
    public void onInitData() {
        // The answer to this request comes back through eventMsg.
        MsgUtils.sendMessage("REQUEST_USER_UPDATE",null,EventBus.getDefault());

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onAfterInit() {
        balance_tv.setText(App.userInfo.getCreditMoney());

    }

}
