/*
 * Wires SettingInfoActivity's layout to its fields and click behaviour. The constructor looks up
 * each required view in source, stores it in the activity's public fields and attaches
 * DebouncingOnClickListener handlers; unbind reverses both steps. Some handlers call back into the
 * activity, such as verified, while others open screens or dialogs directly based on App.userInfo,
 * so a tap's effect depends on the cached account at that moment. Views that received a listener
 * are also kept in this object's fields so unbind can detach them. The phone row starts
 * BindPhoneActivity with request code 8003, which the activity's onActivityResult handles by
 * reloading the profile.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.dialog.TipsDialog;
import app.dialog.RuleTipDialog;
import app.tag.ui.OptionDialog;
import app.activity.callback.AlipayAccountClickListener;
import app.activity.callback.AlipayDismissCallback;
import app.activity.callback.AvatarPickListener;
import app.activity.callback.NicknameDialogListener;
import app.model.UserAccount;
import app.util2.AppUtils;

import com.sysaro.android.zxlib.view.CircleImageView;
import com.fenberel.android.kuaibang.App;
import com.fenberel.android.kuaibang.R;
import com.zx.core.code.v2.activity.ModifyRealNameActivity;
import com.zx.core.code.v2.activity.V2BindAliPayActivity;

public class SettingInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null and uses that to detect a repeated
     * call.
     */
    public SettingInfoActivity target;
    /**
     * Each clickable view is held here only so unbind can remove its listener.
     */
    public View nicknameView;
    public View idCardView;
    public View wxBindView;
    public View zfbBindView;
    public View headLayoutView;
    public View myInviterView;
    public View nameView;
    public View realModifyView;
    public View rlPhoneView;

    public SettingInfoActivity_ViewBinding(SettingInfoActivity target, View source) {
        this.target = target;
        // 上传头像
        target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", CircleImageView.class);
        // 昵称
        View nicknameView = Utils.findRequiredView(source, R.id.nickname_tv, "field 'nickname_tv' and method 'nickname_tv'");
        // castView checks that the view found above is a TextView before it is stored on the
        // activity.
        target.nickname_tv = Utils.castView(nicknameView, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
        this.nicknameView = nicknameView;
        // Tapping the nickname first opens RuleTipDialog; NicknameDialogListener handles that
        // dialog's button.
        nicknameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RuleTipDialog dialog = new RuleTipDialog(target);
                dialog.setOnClickListener(new NicknameDialogListener(target));
                dialog.show();
            }
        });
        // ID号
        target.id_tv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'id_tv'", TextView.class);
        // 手机号
        target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
        // 姓名
        View nameView = Utils.findRequiredView(source, R.id.name_tv, "field 'name_tv' and method 'verified'");
        target.name_tv = Utils.castView(nameView, R.id.name_tv, "field 'name_tv'", TextView.class);
        this.nameView = nameView;
        // The name and ID-card rows both call verified, which opens its dialog only when no
        // identity number is stored.
        nameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.verified();
            }
        });
        // 身份证号
        View idCard_tv = Utils.findRequiredView(source, R.id.idCard_tv, "field 'idCard_tv' and method 'verified'");
        target.idCard_tv = Utils.castView(idCard_tv, R.id.idCard_tv, "field 'idCard_tv'", TextView.class);
        this.idCardView = idCard_tv;
        idCard_tv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.verified();
            }
        });
        // 微信绑定
        target.wx_bind_tv = Utils.findRequiredViewAsType(source, R.id.wx_bind_tv, "field 'wx_bind_tv'", TextView.class);
        target.wx_bind_tips_tv = Utils.findRequiredViewAsType(source, R.id.wx_bind_tips_tv, "field 'wx_bind_tips_tv'", TextView.class);
        // 支付宝绑定
        target.zfb_bind_tv = Utils.findRequiredViewAsType(source, R.id.zfb_bind_tv, "field 'zfb_bind_tv'", TextView.class);
        // 邀请
        target.myInviterTv = Utils.findRequiredViewAsType(source, R.id.myInviterTv, "field 'myInviterTv'", TextView.class);
        View myInviterView = Utils.findRequiredView(source, R.id.myInviter, "field 'myInviter' and method 'my_inviter'");
        target.myInviter = Utils.castView(myInviterView, R.id.myInviter, "field 'myInviter'", RelativeLayout.class);
        this.myInviterView = myInviterView;
        // refreshUserInfo disables this row once the seven-day binding window has passed, and
        // Android does not deliver clicks to a disabled view.
        myInviterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppUtils.startActivity(target, MyInviterActivity.class);
            }
        });
        // 手机号绑定
        View rlPhoneView = Utils.findRequiredView(source, R.id.rlPhone, "field 'rlPhone' and method 'rl_phone'");
        // rlPhone is only checked and cast; it is not stored on the activity.
        RelativeLayout rlPhone = Utils.castView(rlPhoneView, R.id.rlPhone, "field 'rlPhone'", RelativeLayout.class);
        this.rlPhoneView = rlPhoneView;
        rlPhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Only users without a phone can open the binding screen; taps on a bound number
                // do nothing.
                if (TextUtils.isEmpty(App.userInfo.getPhone())) {
                    target.startActivityForResult(new Intent(target, BindPhoneActivity.class), 8003);
                }
            }
        });
        // 实名认证
        target.real_rl = Utils.findRequiredViewAsType(source, R.id.real_rl, "field 'real_rl'", RelativeLayout.class);
        // 收款人
        target.real_tv = Utils.findRequiredViewAsType(source, R.id.real_tv, "field 'real_tv'", TextView.class);
        target.real_line = Utils.findRequiredView(source, R.id.real_line, "field 'real_line'");
        // 替换头像
        View headLayoutView = Utils.findRequiredView(source, R.id.headLayout, "method 'head_layout'");
        this.headLayoutView = headLayoutView;
        headLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                TipsDialog dialog = new TipsDialog(target);
                dialog.setOnClickListener(new AvatarPickListener(target));
                dialog.show();
            }
        });
        // 更换支付宝
        View zfbBindView = Utils.findRequiredView(source, R.id.zfbTextBtn, "method 'zfb_bind_tv'");
        this.zfbBindView = zfbBindView;
        zfbBindView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                UserAccount ui = App.userInfo;
                // With no Alipay account the tap goes straight to binding; otherwise it shows a
                // summary dialog whose trailing 更改 text works as a link.
                if (TextUtils.isEmpty(ui.getZfbAccount())) {
                    AppUtils.startActivity(target, V2BindAliPayActivity.class);
                } else {
                    final OptionDialog d = new OptionDialog(target);
                    d.titleTv.setText("信息");
                    final String alipayAccount = "支付宝账号:" + ui.getZfbAccount();
                    final String alipayName = "收款人姓名:" + ui.getZfbName();
                    String idCard = ui.getIdentityNum();
                    // An 18-character ID keeps its first 14 characters followed by "****"; any
                    // other length, or an empty value, is shown unchanged.
                    final String alipayIdCard = "身份证号:" + ((TextUtils.isEmpty(idCard) || idCard.length() != 18) ? idCard : idCard.substring(0, 14) + "****");
                    String text = alipayName + "\n" + alipayIdCard + "\n" + alipayAccount + "  " + "更改";
                    // The text ends in "  更改", so when no earlier line contains those characters,
                    // start is the text length minus 2 and both the colour span and the click span
                    // cover just those two characters.
                    int start = text.toString().indexOf("更改");
                    SpannableStringBuilder builder = AppUtils.setClickSpan(
                            AppUtils.setColorSpan(text, start, start + 2, Color.parseColor("#1d7ddd")),
                            start, start + 2, new AlipayAccountClickListener(target, d));
                    d.messageTv.setText(builder);
                    // LinkMovementMethod is what lets the click span inside the message receive
                    // taps.
                    d.messageTv.setMovementMethod(LinkMovementMethod.getInstance());
                    d.setRowVisibility(1, View.GONE);
                    d.listener = new AlipayDismissCallback(target, d);
                    d.confirmTv.setText("确定");
                    d.show();
                }
            }
        });
        // 微信绑定
        View wxBindView = Utils.findRequiredView(source, R.id.wx_bind_layout, "method 'wx_bind_layout'");
        this.wxBindView = wxBindView;
        wxBindView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // WeChat login is only requested while no open ID is stored; taps on a bound
                // account do nothing.
                if (TextUtils.isEmpty(App.userInfo.getWxOpenId())) {
                    AppUtils.sendWeChatLogin();
                }
            }
        });
        // 身份认证
        View realModifyView = Utils.findRequiredView(source, R.id.real_modify_tv, "method 'real_modify_tv'");
        this.realModifyView = realModifyView;
        realModifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Opens the real-name change screen with request code 101, whatever the current
                // verification state is.
                target.startActivityForResult(new Intent(target, ModifyRealNameActivity.class), 101);
            }
        });
    }

    @Override
    public void unbind() {
        SettingInfoActivity target = this.target;
        // A second unbind throws here instead of running on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every activity field set in the constructor so the activity no longer holds these
        // views.
        target.head_iv = null;
        target.nickname_tv = null;
        target.id_tv = null;
        target.phone_tv = null;
        target.name_tv = null;
        target.idCard_tv = null;
        target.wx_bind_tv = null;
        target.wx_bind_tips_tv = null;
        target.zfb_bind_tv = null;
        target.myInviterTv = null;
        target.myInviter = null;
        target.real_rl = null;
        target.real_tv = null;
        target.real_line = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // handlers that point at the activity.
        nicknameView.setOnClickListener(null);
        nicknameView = null;
        nameView.setOnClickListener(null);
        nameView = null;
        idCardView.setOnClickListener(null);
        idCardView = null;
        myInviterView.setOnClickListener(null);
        myInviterView = null;
        rlPhoneView.setOnClickListener(null);
        rlPhoneView = null;
        headLayoutView.setOnClickListener(null);
        headLayoutView = null;
        zfbBindView.setOnClickListener(null);
        zfbBindView = null;
        wxBindView.setOnClickListener(null);
        wxBindView = null;
        realModifyView.setOnClickListener(null);
        realModifyView = null;
    }
}
