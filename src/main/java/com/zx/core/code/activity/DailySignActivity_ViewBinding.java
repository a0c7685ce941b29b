/*
 * Wires DailySignActivity's layout by hand. The constructor looks up each required view in source,
 * stores the views the activity uses into its public fields, and attaches click handlers for back,
 * the action button, the record link and the rules area. unbind reverses this by clearing those
 * fields and listeners so the views stop referencing the activity, and it can run only once.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.activity.callback.DailySignPayCallback;
import app.net.api.TaskApi;
import app.mvp.signin.CheckInSuccessCallback;
import app.mvp.signin.SignInPresenter;
import app.mvp.signin.SignInView;
import app.net.proxy.ErrorHandler;
import app.util2.AppUtils;

import com.king.zxing.R;
import com.zx.core.code.dialog.AA_ClockRegisterDialog;
import com.zx.core.code.dialog.AA_InfoDialog;

public class DailySignActivity_ViewBinding implements Unbinder {
    public DailySignActivity target;

    public View backView;
    public View buttonView;
    public View myRecordView;
    public View ruleView;

    public DailySignActivity_ViewBinding(final DailySignActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the description string, when the id is absent from the
        // inflated layout, so the layout must contain every id looked up here.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
        Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
        backView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap reaches
        // the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish();
            }
        });
        // These lookups only check that the views exist; their results are discarded and no field
        // is assigned.
        Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.depict_tv, "field 'depictTv'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
        target.numberOfPersonsTv = Utils.findRequiredViewAsType(source, R.id.number_of_persons_tv, "field 'numberOfPersonsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button_tv, "field 'buttonTv' and method 'button'");
        target.buttonTv = Utils.castView(view, R.id.button_tv, "field 'buttonTv'", TextView.class);
        buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The label set by showSignInRecord selects the action. The pay label opens the
                // registration dialog with a payment callback, and the clock-in label starts the
                // clock request. Any other label, such as the registered message shown on the
                // disabled button, does nothing.
                TextView buttonTv = Utils.castParam(p0, "doClick", 0, "button", 0, TextView.class);
                //支付参与挑战
                if (buttonTv.getText().toString().equals("支付1元参与挑战")) {
                    new AA_ClockRegisterDialog(target, new DailySignPayCallback(target)).show();
                } else if (buttonTv.getText().toString().equals("立即打卡")) {
                    SignInPresenter signInPresenter = (SignInPresenter) target.presenter;
                    // The presenter's view is null-checked before it shows the progress message;
                    // the clock request is subscribed either way.
                    ErrorHandler signInView = signInPresenter.view;
                    if (signInView != null) {
                        ((SignInView) signInView).showToast("正在打卡...");
                    }
                    AppUtils.subscribe(((TaskApi) signInPresenter.api).clock(),
                            new CheckInSuccessCallback(signInPresenter));
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.my_record_tv, "field 'myRecordTv' and method 'my'");
        Utils.castView(view, R.id.my_record_tv, "field 'myRecordTv'", TextView.class);
        myRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                //我的参与记录
                AppUtils.startActivity(target, MyRecordActivity.class);
            }
        });
        Utils.findRequiredViewAsType(source, R.id.sign_status_tv, "field 'signStatusTv'", TextView.class);
        target.successNumTv = Utils.findRequiredViewAsType(source, R.id.success_num_tv, "field 'successNumTv'", TextView.class);
        target.failNumTv = Utils.findRequiredViewAsType(source, R.id.fail_num_tv, "field 'failNumTv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // rule_view gets only a click handler and is not stored in any activity field.
        view = Utils.findRequiredView(source, R.id.rule_view, "method 'rule'");
        ruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                //规则
                new AA_InfoDialog(target).show();
            }
        });
    }

    @Override
    public void unbind() {
        DailySignActivity target = this.target;
        // Because target is captured and then nulled first, a second call sees null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moneyTv = null;
        target.numberOfPersonsTv = null;
        target.buttonTv = null;
        target.successNumTv = null;
        target.failNumTv = null;
        target.refreshLayout = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the activity reachable.
        backView.setOnClickListener(null);
        backView = null;
        buttonView.setOnClickListener(null);
        buttonView = null;
        myRecordView.setOnClickListener(null);
        myRecordView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
    }
}
