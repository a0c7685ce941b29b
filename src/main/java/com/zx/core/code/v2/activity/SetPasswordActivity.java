/*
 * Set-password screen reached from SecurityActivity when the account has no password yet: it shows
 * the account's phone number, checks the two typed passwords, and submits through
 * PasswordPresenter2, which createPresenter builds with this activity as its view. okClick
 * validates the input, shows the inherited progress dialog and calls changePassword. onRefresh and
 * onError2 are the two outcomes that cancel that dialog: onRefresh posts REQUEST_USER_UPDATE on
 * the default EventBus, closes the page and shows a success toast, while onError2 keeps the page
 * open and toasts the error text. Views come from getCachedView, which memoises findViewById by id
 * in viewCache.
 */
package com.zx.core.code.v2.activity;

import com.fenberel.android.kuaibang.R;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.widget.dialog.ProgressDialog;
import app.model.UserAccount;
import app.share.AppHelper;
import app.share.KeyValue;
import app.presenter.common.PasswordPresenter2;
import app.ranking.view.RefreshView;
import app.ui.ids.ResourceIds;

import com.fenberel.android.kuaibang.App;
import com.zx.core.code.activity.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public final class SetPasswordActivity extends BaseActivity implements RefreshView {
    public HashMap viewCache;

    @Override
    public void onError2(int errorNo, String errorString) {
        // Local copy of the inherited progressDialog field, so the null check and the cancel use
        // the same reference.
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        AppUtils.showToast(errorString);
    }

    @Override
    public void onRefresh() {
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        // Broadcasts a KeyValue with a null value on the default EventBus before the page closes;
        // its key differs from the USER_UPDATE_OK key that SecurityActivity.onMsg waits for.
        EventBus.getDefault().post(new KeyValue("REQUEST_USER_UPDATE", null));
        finish();
        AppUtils.showSuccessToast("密码设置成功！");
    }

    @Override
    public ApiProxy createPresenter() {
        return new PasswordPresenter2(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    public void onInitData() {
    }

    @Override
    public void initView() {
        TextView phoneTv = (TextView) getCachedView(ResourceIds.phone_tv);
        if (phoneTv != null) {
            UserAccount userAccount = App.userInfo;
            // With no logged-in account the text is set to null, which a TextView shows as empty.
            phoneTv.setText(userAccount != null ? userAccount.getPhone() : null);
        }
    }

    @Override
    public void initListener() {
        FrameLayout backLayout = (FrameLayout) getCachedView(ResourceIds.back);
        if (backLayout != null) {
            AppUtils.setSingleClickListener(backLayout, 0L, new backClick(), 1);
        }
        LinearLayout okLayout = (LinearLayout) getCachedView(ResourceIds.ok_button);
        if (okLayout != null) {
            AppUtils.setSingleClickListener(okLayout, 0L, new okClick(), 1);
        }
    }

    public final class backClick extends Lambda<Unit> implements Function1<View, Unit> {
        backClick() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            onClick(view);
            return Unit.INSTANCE;
        }

        public final void onClick(View it) {
            SetPasswordActivity.this.finish();
        }
    }

    // Validates both inputs and submits the new password
    public final class okClick extends Lambda<Unit> implements Function1<View, Unit> {
        okClick() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            onClick(view);
            return Unit.INSTANCE;
        }

        public final void onClick(View it) {
            // A missing EditText gives a null Editable; TextUtils.isEmpty counts null as empty, so
            // String.valueOf below never receives null (which would turn it into the text "null").
            EditText passwordEditText = (EditText) SetPasswordActivity.this.getCachedView(ResourceIds.input_password_et);
            Editable passwordText = passwordEditText != null ? passwordEditText.getText() : null;
            EditText repeatEditText = (EditText) SetPasswordActivity.this.getCachedView(ResourceIds.repeat_password_et);
            Editable repeatText = repeatEditText != null ? repeatEditText.getText() : null;
            if (TextUtils.isEmpty(passwordText)) {
                AppUtils.showToast("请输入密码");
                return;
            }
            // Checks run in order and stop at the first failure: for example, password "abc123"
            // with repeat "abc124" passes both emptiness checks and stops at the mismatch toast,
            // before any strength check.
            if (TextUtils.isEmpty(repeatText)) {
                AppUtils.showToast("请重复密码");
            } else if (!Intrinsics.areEqual(String.valueOf(passwordText), String.valueOf(repeatText))) {
                AppUtils.showToast("两次输入的密码不相同");
            } else {
                // A non-null result is the message explaining why the password is rejected and is
                // shown as is; null lets the password be submitted.
                String passwordError = AppHelper.checkPasswordStrength(String.valueOf(passwordText));
                if (passwordError != null) {
                    AppUtils.showToast(passwordError);
                    return;
                }
                // The dialog is shown before the request starts and is closed again in onRefresh
                // or onError2.
                ProgressDialog progressDialog = SetPasswordActivity.this.progressDialog;
                if (progressDialog != null) {
                    progressDialog.setLoadingText("正在设置...");
                }
                ProgressDialog progressDialog2 = SetPasswordActivity.this.progressDialog;
                if (progressDialog2 != null) {
                    progressDialog2.show();
                }
                String password = String.valueOf(passwordText);
                PasswordPresenter2 presenter = (PasswordPresenter2) SetPasswordActivity.this.presenter;
                if (presenter != null) {
                    // Passes null in the old-password slot, where UpdatePasswordActivity passes
                    // the typed old password.
                    presenter.changePassword(null, password);
                }
            }
        }
    }

    /**
     * Same memoising lookup as the other screens: a null found view is stored, but since get
     * returns null it is looked up again on the next call.
     */
    public View getCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(resId));
        if (view == null) {
            View found = findViewById(resId);
            this.viewCache.put(Integer.valueOf(resId), found);
            return found;
        }
        return view;
    }
}
