/*
 * Account-security screen with rows for logging out, recovering a forgotten password, and setting
 * or changing the password, plus a back button. onInitData reads App.userInfo to decide whether
 * the password row is labelled and wired for changing an existing password or for setting a first
 * one. onMsg reruns onInitData when a USER_UPDATE_OK message arrives, so the row follows the
 * account's current state. All view lookups go through getCachedView, which memoises findViewById
 * results by resource id in viewCache.
 */
package com.zx.core.code.v2.activity;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.model.UserAccount;
import app.share.KeyValue;
import app.ui.ids.ResourceIds;

import com.fenberel.android.kuaibang.App;
import com.zx.core.code.activity.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class SecurityActivity extends BaseActivity<ApiProxy<?, ?>> {
    /**
     * Lazily created map from boxed view id to the View found for it; read and filled only through
     * getCachedView.
     */
    public HashMap viewCache;

    @Override
    public ApiProxy<?, ?> createPresenter() {
        // This screen only navigates to other pages, so it supplies no presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_security;
    }

    @Override
    public void initView() {
        RelativeLayout logoutLayout = (RelativeLayout) getCachedView(ResourceIds.logout);
        if (logoutLayout != null) {
            AppUtils.setSingleClickListener(logoutLayout, 0L, new logoutClick(), 1);
        }
    }

    @Override
    public void initListener() {
        FrameLayout backLayout = (FrameLayout) getCachedView(ResourceIds.back);
        if (backLayout != null) {
            AppUtils.setSingleClickListener(backLayout, 0L, new backClick(), 1);
        }
        RelativeLayout findPasswordLayout = (RelativeLayout) getCachedView(ResourceIds.find_password);
        if (findPasswordLayout != null) {
            AppUtils.setSingleClickListener(findPasswordLayout, 0L, new findPasswordClick(), 1);
        }
    }

    /**
     * Written as a Kotlin-style Function1 so it can be passed to setSingleClickListener; invoke
     * forwards to onClick and returns Unit, and the other click classes below follow the same
     * pattern.
     */
    public final class logoutClick extends Lambda<Unit> implements Function1<View, Unit> {
        logoutClick() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            onClick(view);
            return Unit.INSTANCE;
        }

        public final void onClick(View it) {
            AppUtils.startActivity(SecurityActivity.this, LogoutActivity.class);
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
            SecurityActivity.this.finish();
        }
    }

    public final class findPasswordClick extends Lambda<Unit> implements Function1<View, Unit> {
        findPasswordClick() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            onClick(view);
            return Unit.INSTANCE;
        }

        public final void onClick(View it) {
            AppUtils.startActivity(SecurityActivity.this, ForgetPasswordActivity.class);
        }
    }

    /**
     * The map is created on first use. A null from findViewById is stored too, but because get
     * then returns null the lookup simply runs again next time, so a null entry behaves like a
     * miss.
     */
    public View getCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void onInitData() {
        // With no logged-in account (userInfo null) nothing is changed, leaving the row's label
        // and click behaviour as the layout defines them.
        UserAccount userInfo = App.userInfo;
        if (userInfo != null) {
            // Accounts that already have a password get the change-password label and open
            // UpdatePasswordActivity; the others get the set-password label and open
            // SetPasswordActivity.
            if (userInfo.isSetPassword()) {
                TextView setPasswordTv = (TextView) getCachedView(ResourceIds.set_password_tv);
                if (setPasswordTv != null) {
                    setPasswordTv.setText("修改密码");
                }
                RelativeLayout setPasswordLayout = (RelativeLayout) getCachedView(ResourceIds.set_password);
                if (setPasswordLayout == null) {
                    return;
                }
                // A new listener is attached every time onInitData runs, so a rerun from onMsg
                // wires the row for the current isSetPassword value.
                AppUtils.setSingleClickListener(setPasswordLayout, 0L, new updatePasswordClick(), 1);
                return;
            }
            TextView setPasswordTv = (TextView) getCachedView(ResourceIds.set_password_tv);
            if (setPasswordTv != null) {
                setPasswordTv.setText("设置密码");
            }
            RelativeLayout setPasswordLayout = (RelativeLayout) getCachedView(ResourceIds.set_password);
            if (setPasswordLayout == null) {
                return;
            }
            AppUtils.setSingleClickListener(setPasswordLayout, 0L, new setPasswordClick(), 1);
        }
    }

    public final class updatePasswordClick extends Lambda<Unit> implements Function1<View, Unit> {
        updatePasswordClick() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            onClick(view);
            return Unit.INSTANCE;
        }

        public final void onClick(View it) {
            AppUtils.startActivity(SecurityActivity.this, UpdatePasswordActivity.class);
        }
    }

    public final class setPasswordClick extends Lambda<Unit> implements Function1<View, Unit> {
        setPasswordClick() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            onClick(view);
            return Unit.INSTANCE;
        }

        public final void onClick(View it) {
            AppUtils.startActivity(SecurityActivity.this, SetPasswordActivity.class);
        }
    }

    @Override
    public void onMsg(KeyValue data) {
        String key;
        // Base handling runs first for every message; only a non-null key equal to USER_UPDATE_OK
        // leads to a refresh here.
        super.onMsg(data);
        if (data != null && (key = data.key) != null) {
            if (!key.equals("USER_UPDATE_OK")) {
                return;
            }
            // Re-reads App.userInfo, so a changed isSetPassword value shows up in the row's label
            // and target page.
            onInitData();
        }
    }
}
