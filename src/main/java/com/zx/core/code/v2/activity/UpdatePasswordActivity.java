/*
 * Change-password screen: the user types the old password and the new one twice, and okClick
 * validates them and submits both through PasswordPresenter2, which createPresenter builds with
 * this activity as its view. While the request runs, the inherited progressDialog is shown.
 * onRefresh cancels it, posts REQUEST_USER_UPDATE on the default EventBus, finishes the page and
 * toasts success; onError2 cancels it and toasts the error text. The forget link opens
 * ForgetPasswordActivity instead. Views come through getCachedView, which memoises findViewById
 * results by id in viewCache.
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
import app.share.AppHelper;
import app.share.KeyValue;
import app.presenter.common.PasswordPresenter2;
import app.ranking.view.RefreshView;
import app.ui.ids.ResourceIds;

import com.zx.core.code.activity.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public final class UpdatePasswordActivity extends BaseActivity implements RefreshView {
    /**
     * Lazily created id-to-View map, used only by getCachedView.
     */
    public HashMap viewCache;

    @Override
    public void onError2(int errorNo, String errorString) {
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        AppUtils.showToast(errorString);
    }

    @Override
    public void onRefresh() {
        // The dialog opened in okClick is cancelled first, so it is not left showing when the page
        // finishes below.
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        // Posted with a null value before finishing; this is the same key SetPasswordActivity
        // posts after a first password is set.
        EventBus.getDefault().post(new KeyValue("REQUEST_USER_UPDATE", null));
        finish();
        AppUtils.showSuccessToast("密码修改成功！");
    }

    @Override
    public ApiProxy createPresenter() {
        return new PasswordPresenter2(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    public void initView() {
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
        TextView forgetView = (TextView) getCachedView(ResourceIds.forget_tv);
        if (forgetView != null) {
            AppUtils.setSingleClickListener(forgetView, 0L, new forgetClick(), 1);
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
            UpdatePasswordActivity.this.finish();
        }
    }

    // Validates the old and new passwords and submits the change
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
            // A missing EditText yields a null Editable, which TextUtils.isEmpty reports as empty,
            // so only non-empty text reaches String.valueOf below.
            EditText passwordEditText = (EditText) UpdatePasswordActivity.this.getCachedView(ResourceIds.input_password_et);
            Editable passwordText = passwordEditText != null ? passwordEditText.getText() : null;
            EditText repeatEditText = (EditText) UpdatePasswordActivity.this.getCachedView(ResourceIds.repeat_password_et);
            Editable repeatText = repeatEditText != null ? repeatEditText.getText() : null;
            EditText oldPasswordEditText = (EditText) UpdatePasswordActivity.this.getCachedView(ResourceIds.old_password_et);
            Editable oldPasswordText = oldPasswordEditText != null ? oldPasswordEditText.getText() : null;
            // The old password is checked first, then the new one, the repeat, equality and
            // strength; the first failure shows its toast and stops. For example, old "a1" with an
            // empty new password shows the new-password prompt and never compares or checks
            // strength.
            if (TextUtils.isEmpty(oldPasswordText)) {
                AppUtils.showToast("请输入旧密码");
                return;
            }
            if (TextUtils.isEmpty(passwordText)) {
                AppUtils.showToast("请输入新密码");
            } else if (TextUtils.isEmpty(repeatText)) {
                AppUtils.showToast("请重复输入新密码");
            } else if (!Intrinsics.areEqual(String.valueOf(passwordText), String.valueOf(repeatText))) {
                AppUtils.showToast("两次输入的密码不相同");
            } else {
                // Equality above compares the text content, not the Editable objects, using the
                // null-safe Intrinsics.areEqual; strength is checked on the new password only, and
                // a non-null return is the rejection message.
                String passwordError = AppHelper.checkPasswordStrength(String.valueOf(passwordText));
                if (passwordError != null) {
                    AppUtils.showToast(passwordError);
                    return;
                }
                // Shown before the request starts and closed in onRefresh or onError2.
                ProgressDialog progressDialog = UpdatePasswordActivity.this.progressDialog;
                if (progressDialog != null) {
                    progressDialog.setLoadingText("正在修改...");
                }
                ProgressDialog progressDialog2 = UpdatePasswordActivity.this.progressDialog;
                if (progressDialog2 != null) {
                    progressDialog2.show();
                }
                String oldPassword = String.valueOf(oldPasswordText);
                String newPassword = String.valueOf(passwordText);
                PasswordPresenter2 presenter = (PasswordPresenter2) UpdatePasswordActivity.this.presenter;
                if (presenter != null) {
                    // Sends both old and new passwords, whereas SetPasswordActivity passes null
                    // for the old one.
                    presenter.changePassword(oldPassword, newPassword);
                }
            }
        }
    }

    public final class forgetClick extends Lambda<Unit> implements Function1<View, Unit> {
        forgetClick() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            onClick(view);
            return Unit.INSTANCE;
        }

        public final void onClick(View it) {
            AppUtils.startActivity(UpdatePasswordActivity.this, ForgetPasswordActivity.class);
        }
    }

    /**
     * Memoises findViewById by id; a stored null is looked up again, because get returns null for
     * it.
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

    @Override
    public void onInitData() {
    }
}
