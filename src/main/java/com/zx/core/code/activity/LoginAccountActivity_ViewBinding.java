/*
 * Connects LoginAccountActivity to its layout. The constructor looks up each required view, stores
 * it in the activity's fields and attaches debounced click listeners. The checkbox and agreement
 * text both call protocol(). The login button validates the input and starts the web login through
 * the activity's ProfilePresenter. unbind() clears the fields and listeners and can be called only
 * once per binding.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.net.api.TaskApi;
import c.a.a.a.m.profile.ProfileCallback;
import c.a.a.a.m.profile.ProfilePresenter;
import c.a.a.a.m.profile.ProfileView;
import app.share.AppHelper;
import app.net.proxy.ErrorHandler;
import app.util2.AppUtils;
import app.util2.Md5Util;

public class LoginAccountActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which uses null to detect a second call.
     */
    public LoginAccountActivity target;

    public View protocolView;
    public View checkView;
    public View loginButton;

    public LoginAccountActivity_ViewBinding(final LoginAccountActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from the layout or has the wrong
        // type. The quoted description goes into that error message.
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        // The same view is stored both as the activity field and as protocolView, so unbind() can
        // remove its listener.
        View view = Utils.findRequiredView(source, R.id.protocol_tv, "field 'protocol_tv' and method 'protocol'");
        target.protocol_tv = Utils.castView(view, R.id.protocol_tv, "field 'protocol_tv'", TextView.class);
        protocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.protocol();
            }
        });
        view = Utils.findRequiredView(source, R.id.check_iv, "field 'check_iv' and method 'protocol'");
        target.check_iv = Utils.castView(view, R.id.check_iv, "field 'check_iv'", ImageView.class);
        checkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.protocol();
            }
        });
        // login_btn has no field on the activity. Only the view is kept here so its listener can
        // be cleared.
        view = Utils.findRequiredView(source, R.id.login_btn, "method 'login_btn'");
        loginButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Checks run in a fixed order: agreement, then account, then password. Example:
                // agreed with an empty account shows "请输入账号" and sends nothing, and unchecked
                // agreement shows the warning toast before any field is read.
                if (target.check_iv.isSelected()) {
                    String message;
                    if (TextUtils.isEmpty(AppHelper.getTextOrEmpty(target.etAccount))) {
                        message = "请输入账号";
                    } else if (TextUtils.isEmpty(AppHelper.getTextOrEmpty(target.etPassword))) {
                        message = "请输入密码";
                    } else {
                        // Depends on createPresenter returning a ProfilePresenter.
                        ProfilePresenter presenter = (ProfilePresenter) target.presenter;
                        String name = AppHelper.getTextOrEmpty(target.etAccount);
                        String password = AppHelper.getTextOrEmpty(target.etPassword);
                        // The presenter's handler is cast to ProfileView. showSaveResult on it
                        // opens the progress dialog before the request starts, and a null handler
                        // skips that step.
                        ErrorHandler handler = presenter.handler;
                        if (handler != null) {
                            ((ProfileView) handler).showSaveResult();
                        }
                        // The password goes through Md5Util.md5 and is upper-cased before
                        // loginForWeb, so the server gets that form, not the typed text.
                        // ProfileCallback receives the presenter to deliver the result.
                        AppUtils.subscribe(((TaskApi) presenter.api).loginForWeb(name, Md5Util.md5(password).toUpperCase(), "13569842"), new ProfileCallback(presenter));
                        // Returns so the toast below runs only for validation messages.
                        return;
                    }

                    AppUtils.showToast(message);
                } else {
                    AppUtils.showWarningToast("请详细阅读并同意《用户协议》和《隐私政策》");
                }

            }
        });
    }

    @Override
    public void unbind() {
        LoginAccountActivity target = this.target;
        // A second unbind() throws IllegalStateException, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAccount = null;
        target.etPassword = null;
        target.protocol_tv = null;
        target.check_iv = null;

        // Clearing the listeners drops their references to the activity along with the stored
        // views.
        protocolView.setOnClickListener(null);
        protocolView = null;
        checkView.setOnClickListener(null);
        checkView = null;
        loginButton.setOnClickListener(null);
        loginButton = null;
    }
}
