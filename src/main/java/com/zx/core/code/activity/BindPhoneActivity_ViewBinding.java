/*
 * Binds the phone and code inputs and holds the click logic for the get-code, back and confirm
 * views. Get-code checks that the phone number is present and well formed, then asks the API to
 * send a bind code. Confirm checks that both the phone and the code are filled in, then asks the
 * API to bind them. Both paths first stop if checkLogin returns true, show loading through the
 * presenter's view when one is attached, and pass the call's result to a Settings callback that
 * holds the presenter.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.net.api.TaskApi;
import app.settings.profile.SettingsClearCallback;
import app.settings.profile.SettingsPresenter;
import app.settings.profile.SettingsView;
import app.settings.profile.SettingsCallback;
import app.share.AppHelper;
import app.net.proxy.ErrorHandler;
import app.util2.AppUtils;
import app.util2.StringUtils;

import com.king.zxing.R;
import com.fenberel.android.kuaibang.App;

// 绑定手机号
public class BindPhoneActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind. A second unbind therefore throws.
     */
    public BindPhoneActivity target;

    /**
     * The three clickable views are kept so that unbind can detach their listeners.
     */
    public View viewGetcode;
    public View viewBack;
    public View viewConfirm;

    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.getcode_tv, "field 'getcode_tv' and method 'getcode_tv'");
        // The same view is both the getcode_tv field and the get-code click target.
        target.getcode_tv = Utils.castView(view, R.id.getcode_tv, "field 'getcode_tv'", TextView.class);
        viewGetcode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Empty input is checked before the format check, so each case gets its own
                // message.
                if (AppHelper.isEmptyText(target.et_tel)) {
                    AppUtils.showToast("请输入手机号码");
                } else if (!StringUtils.isMobileNumber(target.et_tel.getText().toString())) {
                    AppUtils.showToast("请输入正确的手机号");
                } else {
                    // This works because BindPhoneActivity.createPresenter returns a
                    // SettingsPresenter.
                    SettingsPresenter presenter = (SettingsPresenter) target.presenter;
                    String tel = target.et_tel.getText().toString();
                    // Without a logged-in user the tap stops here; checkLogin reports it to the view.
                    if (presenter.checkLogin()) {
                        return;
                    }
                    // With no attached view no loading is shown, but the request is still sent.
                    ErrorHandler presenterView = presenter.view;
                    if (presenterView != null) {
                        ((SettingsView) presenterView).showLoading();
                    }
                    // App.userInfo must be non-null here, since its id is sent along with the number.
                    AppUtils.subscribe(((TaskApi) presenter.api).requestBindCode(App.userInfo.getId(), tel), new SettingsCallback(presenter));
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish();
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'confirm_tv'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Confirm checks the phone only for emptiness, not for format, and then requires a
                // non-empty code.
                if (AppHelper.isEmptyText(target.et_tel)) {
                    AppUtils.showToast("请输入手机号码");
                } else if (!AppHelper.isEmptyText(target.et_code)) {
                    SettingsPresenter presenter = (SettingsPresenter) target.presenter;
                    String tel = target.et_tel.getText().toString();
                    String code = target.et_code.getText().toString();
                    // The same login gate as get-code. A true result ends the tap before any
                    // request is made.
                    if (presenter.checkLogin()) {
                        return;
                    }
                    ErrorHandler presenterView = presenter.view;
                    if (presenterView != null) {
                        ((SettingsView) presenterView).showLoading();
                    }
                    // Uses SettingsClearCallback here, where get-code uses SettingsCallback.
                    AppUtils.subscribe(((TaskApi) presenter.api).bindPhone(App.userInfo.getId(), tel, code), new SettingsClearCallback(presenter));
                } else {
                    AppUtils.showToast("请输入验证码");
                }
            }
        });
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        // Throws on a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_tel = null;
        target.et_code = null;
        target.getcode_tv = null;

        // Each listener holds the target, so all three are cleared.
        viewGetcode.setOnClickListener(null);
        viewGetcode = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
