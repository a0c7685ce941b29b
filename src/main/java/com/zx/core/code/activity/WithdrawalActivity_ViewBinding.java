/*
 * Binds the withdrawal screen's views to WithdrawalActivity fields and click handlers, and undoes
 * that binding in unbind. The constructor looks up each required view, stores it on the activity
 * or in this object, and attaches debounced listeners. The handlers read and change activity state
 * such as selectedView, type, zfbSelected, wxAvailable and showMore, along with the shared
 * App.userInfo. The withdraw handler runs a chain of checks on amount, phone and chosen account
 * before it sends a withdraw request through the activity's PayPresenter. unbind may run once; it
 * removes the listeners and drops every reference.
 */
package com.zx.core.code.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.tag.ui.InputDialog;
import app.tag.ui.OptionDialog;
import app.activity.callback.DismissListener;
import app.activity.callback.WithdrawConfirmListener;
import app.model.UserAccount;
import app.pay.PayCallback;
import app.pay.PayPresenter;
import app.pay.PayView;
import app.net.api.TaskApi;
import app.util2.AppUtils;
import app.net.proxy.ErrorHandler;
import app.share.AppHelper;

import com.sysaro.android.zxlib.view.MiniLoadingView;
import com.tencent.qcloud.tim.uikit.R;
import com.fenberel.android.kuaibang.App;
import com.zx.core.code.v2.activity.V2BindAliPayActivity;
import com.zx.core.code.v2.activity.V2BindRealNameActivity;

import java.math.BigDecimal;

public class WithdrawalActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null also marks the binding as
     * cleared.
     */
    public WithdrawalActivity activity;
    /**
     * Views that received a click listener, kept so that unbind can detach each listener.
     */
    public View zfbAccountChangeView;
    public View wxLayoutView;
    public View zfbLayoutView;
    public View backView;
    public View withdrawView;
    public View moreView;

    /**
     * Every lookup uses a findRequired method, which throws if the id is absent. A layout lacking
     * any of these ids therefore fails at bind time rather than at the first click.
     */
    public WithdrawalActivity_ViewBinding(WithdrawalActivity activity, View view) {
        this.activity = activity;
        activity.title_tv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'title_tv'", TextView.class);
        Utils.findRequiredView(view, R.id.zfb_account_layout, "field 'zfb_account_layout'");
        activity.zfb_account_tv = Utils.findRequiredViewAsType(view, R.id.zfb_account_tv, "field 'zfb_account_tv'", TextView.class);
        // The view is fetched once, then cast and stored as the activity field and also given the
        // click handler below.
        View zfbAccountChangeView = Utils.findRequiredView(view, R.id.zfb_account_change, "field 'zfb_account_change' and method 'change'");
        activity.zfb_account_change = Utils.castView(zfbAccountChangeView, R.id.zfb_account_change, "field 'zfb_account_change'", TextView.class);
        this.zfbAccountChangeView = zfbAccountChangeView;
        // Opens an input dialog for a replacement account. The tip text ends with the bound name
        // read from App.userInfo, and WithdrawConfirmListener receives both the activity and the
        // dialog to handle the confirmation.
        zfbAccountChangeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                WithdrawalActivity target = activity;
                InputDialog dialog = new InputDialog(target);
                dialog.titleTv.setText("\u66f4\u6362\u652f\u4ed8\u5b9d\u8d26\u53f7");
                // Input type 1 is InputType.TYPE_CLASS_TEXT, a plain text field.
                dialog.inputEt.setInputType(1);
                String content = "\u53ea\u80fd\u66f4\u6539\u652f\u4ed8\u5b9d\u8d26\u53f7\uff0c\u4e0d\u80fd\u66f4\u6539\u6536\u6b3e\u4eba\u59d3\u540d\uff0c\u652f\u4ed8\u5b9d\u8d26\u53f7\u5fc5\u987b\u5c5e\u4e8e\u8be5\u59d3\u540d\uff0c\u6bcf\u5e74\u6700\u591a\u66f4\u65393\u6b21\u3002\n\u5df2\u7ed1\u5b9a\u7684\u6536\u6b3e\u4eba\u59d3\u540d\uff1a"
                        + App.userInfo.getZfbName();
                dialog.tipsTv.setText(content);
                dialog.listener = new WithdrawConfirmListener(target, dialog);
                dialog.inputEt.setHint("\u8bf7\u8f93\u5165\u65b0\u7684\u652f\u4ed8\u5b9d\u8d26\u53f7");
                dialog.show();
            }
        });
        Utils.findRequiredView(view, R.id.name_layout, "field 'name_layout'");
        activity.name_tv = Utils.findRequiredViewAsType(view, R.id.name_tv, "field 'name_tv'", TextView.class);
        View wx_layout = Utils.findRequiredView(view, R.id.wx_layout, "field 'wx_layout' and method 'onSelectedType'");
        activity.wx_layout = wx_layout;
        this.wxLayoutView = wx_layout;
        // Both selector rows call onSelectedType with the clicked view, so the activity tells them
        // apart by the view it receives.
        wx_layout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onSelectedType(v);
            }
        });
        View zfb_layout = Utils.findRequiredView(view, R.id.zfb_layout, "field 'zfb_layout' and method 'onSelectedType'");
        activity.zfb_layout = zfb_layout;
        this.zfbLayoutView = zfb_layout;
        zfb_layout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onSelectedType(v);
            }
        });
        activity.money_et = Utils.findRequiredViewAsType(view, R.id.money_et, "field 'money_et'", EditText.class);
        activity.tips_tv = Utils.findRequiredViewAsType(view, R.id.tips_tv, "field 'tips_tv'", TextView.class);
        activity.loading_view = Utils.findRequiredViewAsType(view, R.id.loading_view, "field 'loading_view'", MiniLoadingView.class);
        Utils.findRequiredView(view, R.id.content_layout, "field 'content_layout'");
        activity.zfb_selector = Utils.findRequiredView(view, R.id.zfb_selector, "field 'zfb_selector'");
        activity.wx_selector = Utils.findRequiredView(view, R.id.wx_selector, "field 'wx_selector'");
        // The back control only finishes the activity; no activity field is set for it.
        View backView = Utils.findRequiredView(view, com.king.zxing.R.id.back, "method 'back'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.finish();
            }
        });
        View withdrawView = Utils.findRequiredView(view, R.id.withdraw_tv, "method 'withdraw_tv'");
        this.withdrawView = withdrawView;
        // Checks run in order, and each failing check ends the click: empty amount, missing phone,
        // unparsable amount, then the rules of the selected tag. A request is sent only when every
        // check passes.
        withdrawView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                WithdrawalActivity target = activity;
                String message;
                // An empty amount skips every later check and goes straight to the toast at the
                // end.
                if (common.app.client.main.util.ViewUtils.isEmpty(target.money_et)) {
                    message = "\u8bf7\u8f93\u5165\u63d0\u73b0\u91d1\u989d\u3002";
                } else {
                    // Without a bound phone, the user is sent to BindPhoneActivity and the toast
                    // at the end is not shown.
                    if (TextUtils.isEmpty(App.userInfo.getPhone())) {
                        AppUtils.showToast("\u8bf7\u5148\u7ed1\u5b9a\u624b\u673a\u53f7\u54e6\uff01");
                        AppUtils.startActivity(target, BindPhoneActivity.class);
                        return;
                    }
                    // Fallback toast text. Any exception in the try block, such as the BigDecimal
                    // constructor rejecting input like "1.2.3", is caught and leaves this message
                    // for the toast.
                    message = "\u51fa\u73b0\u4e86\u5f02\u5e38~~";
                    try {
                        BigDecimal amount = new BigDecimal(target.money_et.getText().toString());
                        // The selected view's tag picks the channel. A null selectedView throws
                        // and ends in the fallback toast. A tag other than "zfb" or "wx" leaves
                        // channel null, and the request is still sent with that null.
                        String tag = (String) target.selectedView.getTag();
                        Integer channel = null;
                        if (tag.equals("zfb")) {
                            // An unselected zfb option ends the click silently, with no toast.
                            if (!target.zfbSelected) {
                                return;
                            }
                            // A null or empty account opens the binding screen instead of
                            // withdrawing.
                            if (App.userInfo.getZfbAccount() == null || App.userInfo.getZfbAccount().equals("")) {
                                AppUtils.startActivity(target, V2BindAliPayActivity.class);
                                return;
                            }
                            // Channel code sent with the request for the "zfb" tag; the "wx"
                            // branch sends 10.
                            channel = 11;
                        } else if (tag.equals("wx")) {
                            if (!target.wxAvailable) {
                                return;
                            }
                            // WeChat only supports withdrawals of 50 or less for this type
                            if (target.type == 1 && amount.doubleValue() > 50.0) {
                                // Example: with type 1, an amount of 60 gives 60.0 > 50.0, so this
                                // notice is shown and nothing is sent. An amount of 50 passes
                                // because the test is strictly greater. Any type other than 1
                                // skips this limit.
                                OptionDialog dialog = new OptionDialog(target);
                                dialog.titleTv.setText("\u6e29\u99a8\u63d0\u793a");
                                dialog.messageTv.setText("\u5927\u4e8e50\u5143\u7684\u63d0\u73b0\u8bf7\u4f7f\u7528\u652f\u4ed8\u5b9d\u54e6~~\n\u5fae\u4fe1\u4ec5\u652f\u630150\u5143\u53ca\u4ee5\u4e0b\u7684\u63d0\u73b0");
                                dialog.confirmTv.setText("\u77e5\u9053\u4e86");
                                dialog.listener = new DismissListener(target, dialog);
                                dialog.setRowVisibility(1, 8);
                                dialog.show();
                                return;
                            }
                            // The "wx" path needs an open id and then a name from getZfbName.
                            // Missing either one starts the matching login or binding step and
                            // ends the click.
                            if (TextUtils.isEmpty(App.userInfo.getWxOpenId())) {
                                AppUtils.sendWeChatLogin();
                                return;
                            }
                            if (TextUtils.isEmpty(App.userInfo.getZfbName())) {
                                AppUtils.startActivity(target, V2BindRealNameActivity.class);
                                return;
                            }
                            channel = 10;
                        }
                        // The presenter's view, when present, shows loading before the request is
                        // built. type is passed through unchanged.
                        Integer type = target.type;
                        PayPresenter presenter = (PayPresenter) target.presenter;
                        ErrorHandler payView = presenter.view;
                        if (payView != null) {
                            ((PayView) payView).showLoading();
                        }
                        UserAccount user = App.userInfo;
                        if (user == null) {
                            return;
                        }
                        String appId = user.getAppId();
                        // An empty app id on the user record is replaced by a fixed constant
                        // string.
                        String wxAppId = TextUtils.isEmpty(appId) ? "YOUR_WECHAT_APP_ID" : appId;
                        // Subscribes to the withdraw call with a PayCallback on the same
                        // presenter, which handles the result. Returning here skips the toast
                        // below.
                        AppUtils.subscribe(((TaskApi) presenter.model).withdraw(wxAppId, type, channel, amount), new PayCallback(presenter));
                        return;
                    } catch (Exception e) {}
                }
                // Reached only when the amount is empty or the try block threw.
                AppUtils.showToast(message);
            }
        });
        View moreView = Utils.findRequiredView(view, R.id.more_tv, "method 'more_tv'");
        this.moreView = moreView;
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                WithdrawalActivity target = activity;
                // Casts the clicked view to TextView, so the label and the arrow are changed on
                // the button itself.
                TextView moreTv = Utils.castParam(v, "doClick", 0, "more_tv", 0, TextView.class);
                // showMore is flipped before updateAccountLayouts runs, so the account layouts
                // follow the new value.
                target.showMore ^= true;
                target.updateAccountLayouts();
                int iconRes;
                if (target.showMore) {
                    moreTv.setText("\u6536\u8d77");
                    iconRes = R.mipmap.ic_arrow_up;
                } else {
                    moreTv.setText("\u66f4\u591a\u652f\u4ed8\u65b9\u5f0f");
                    iconRes = R.mipmap.ic_arrow_down;
                }
                Drawable drawable = target.getDrawable(iconRes);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are first set to the drawable's minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                moreTv.setCompoundDrawables(null, null, drawable, null);
            }
        });
    }

    /**
     * A second call throws IllegalStateException because activity is already null.
     */
    @Override
    public void unbind() {
        WithdrawalActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.title_tv = null;
            activity.zfb_account_tv = null;
            activity.zfb_account_change = null;
            activity.name_tv = null;
            activity.wx_layout = null;
            activity.zfb_layout = null;
            activity.money_et = null;
            activity.tips_tv = null;
            activity.loading_view = null;
            activity.zfb_selector = null;
            activity.wx_selector = null;
            // The anonymous listeners capture the activity, so detaching them stops the views from
            // holding it after unbind.
            this.zfbAccountChangeView.setOnClickListener(null);
            this.zfbAccountChangeView = null;
            this.wxLayoutView.setOnClickListener(null);
            this.wxLayoutView = null;
            this.zfbLayoutView.setOnClickListener(null);
            this.zfbLayoutView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.withdrawView.setOnClickListener(null);
            this.withdrawView = null;
            this.moreView.setOnClickListener(null);
            this.moreView = null;
        }
    }
}
