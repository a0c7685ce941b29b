/*
 * Handles taps on the real-name binding screen, choosing the action by the id given at
 * construction: 0 closes the activity, and 1 checks the name and ID-card fields and then submits
 * them. The checks stop at the first failure and show a toast. When all checks pass, the owning
 * activity's presenter shows a loading message on its view and subscribes to the identity-binding
 * call, and a PasswordResetCallback receives the result.
 */
package com.zx.core.code.v2.activity;

import android.os.Build;
import android.view.View;
import android.widget.EditText;

import app.model.UserAccount;
import app.net.api.TaskApi;
import app.presenter.common.PasswordPresenter;
import app.presenter.common.PasswordResetCallback;
import app.ranking.view.CountView;
import app.share.AppHelper;
import app.util2.AppUtils;
import app.util2.StringUtils;

import app.ui.ids.ResourceIds;

import lib.idcard.IdCardValidator;

import com.fenberel.android.kuaibang.App;

public final class RealNameClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 and 1 are handled, and any other value throws on the
     * first click.
     */
    public final int id;

    /**
     * Holds the owning screen; every branch casts it to V2BindRealNameActivity, so any other
     * object fails with ClassCastException when clicked.
     */
    public final Object listener;

    public RealNameClickListener(int id, Object listener) {
        this.id = id;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                ((V2BindRealNameActivity) this.listener).finish();
                return;
            case 1:
                if (AppHelper.isEmptyText((EditText) ((V2BindRealNameActivity) this.listener)._$_findCachedViewById(ResourceIds.et_name))) {
                    AppUtils.showToast("请输入收款人姓名！");
                    return;
                }

                if (AppHelper.isEmptyText((EditText) ((V2BindRealNameActivity) this.listener)._$_findCachedViewById(ResourceIds.et_idCard))) {
                    AppUtils.showToast("请输入身份证号！");
                    return;
                }

                // Below API 24 (N) the number is checked with StringUtils.isIdCard, and from 24 up
                // with IdCardValidator; both failures give the same toast.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    if (!StringUtils.isIdCard(((EditText) ((V2BindRealNameActivity) this.listener)._$_findCachedViewById(ResourceIds.et_idCard)).getText().toString())) {
                        AppUtils.showToast("身份证号有误，请查正后再输入！");
                        return;
                    }
                } else {
                    if (!IdCardValidator.isValid(((EditText) ((V2BindRealNameActivity) this.listener)._$_findCachedViewById(ResourceIds.et_idCard)).getText().toString())) {
                        AppUtils.showToast("身份证号有误，请查正后再输入！");
                        return;
                    }
                }

                // With a null presenter the tap does nothing after passing validation.
                PasswordPresenter presenter = (PasswordPresenter) ((V2BindRealNameActivity) this.listener).presenter;
                if (presenter != null) {
                    String name = ((EditText) ((V2BindRealNameActivity) this.listener)._$_findCachedViewById(ResourceIds.et_name)).getText().toString();
                    String idCard = ((EditText) ((V2BindRealNameActivity) this.listener)._$_findCachedViewById(ResourceIds.et_idCard)).getText().toString();
                    // Without a logged-in user the tap stops here; checkLogin reports it to the view.
                    if (presenter.checkLogin()) {
                        return;
                    }
                    CountView countView = presenter.view;
                    if (countView != null) {
                        // In V2BindRealNameActivity, onName sets this text on the progress dialog
                        // and shows it.
                        countView.onName("努力加载中...");
                    }
                    TaskApi api = presenter.api;
                    if (api != null) {
                        // App.userInfo is dereferenced without a null check; this point is reached
                        // only after checkLogin returned false.
                        UserAccount userAccount = App.userInfo;
                        AppUtils.subscribe(api.bindIdentity(userAccount.getId(), name, idCard), new PasswordResetCallback(presenter, name, idCard));
                        return;
                    }
                    return;
                }
                return;
            default:
                // Throwing null raises a NullPointerException for any id other than 0 or 1.
                throw null;
        }
    }
}
