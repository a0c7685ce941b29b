/*
 * Turns clicks on two screens into actions, choosing by the runtime class of the target and an
 * integer action code. On the ranking screen it closes the screen or opens a rules page picked by
 * the current tab. On the bind-phone screen it closes the screen, checks the phone and code fields
 * before sending a bind request, or checks the phone field before asking for a verification code.
 * Network calls go through the screen's LoginPresenter: its view shows loading, and its api builds
 * the Observable, which is subscribed with a callback holding the entered values.
 */
package com.zx.core.code.v2.activity;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import app.util2.AppUtils;
import app.util2.StringUtils;
import app.user.api.UserApi;
import app.presenter.common.LoginCallback;
import app.presenter.common.LoginPresenter;
import app.presenter.common.LogoutCallback;
import app.ranking.view.ProfileView;
import app.share.AppHelper;
import app.ui.ids.ResourceIds;

import com.zx.core.code.v2.activity.rule.V2RulePromotionRewardActivity;
import com.zx.core.code.v2.activity.rule.V2RuleUserRewardActivity;

import io.reactivex.Observable;

/**
 * Click listener of {@link LastIssueRankActivity}: type 0 closes the screen,
 * type 1 opens the rule page for the current tab.
 * For the bind-phone screen ({@link V2LoginBindTelActivity}) the action selects: 0 closes it,
 * 1 submits the binding, 2 requests a verification code.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Action code; what each value means depends on the target's class, as shown in onClick and
     * onBindTelClick.
     */
    public final int type;

    /**
     * Screen the actions operate on; every branch casts it to either LastIssueRankActivity or
     * V2LoginBindTelActivity.
     */
    public final Object target;

    public ClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The bind-phone check must come first, because every later branch casts the target to
        // LastIssueRankActivity.
        if (this.target instanceof V2LoginBindTelActivity) {
            onBindTelClick(this.type);
            return;
        }
        int i = this.type;
        if (i == 0) {
            ((LastIssueRankActivity) this.target).finish();
        } else if (i == 1) {
            ViewPager viewPager = (ViewPager) ((LastIssueRankActivity) this.target).findCachedView(ResourceIds.viewpager);
            int currentItem = viewPager.getCurrentItem();
            // Tab 0 opens the promotion reward rules, tabs 1 and 2 both open the user reward
            // rules, and any other tab index does nothing.
            if (currentItem != 0) {
                if (currentItem == 1 || currentItem == 2) {
                    LastIssueRankActivity activity = (LastIssueRankActivity) this.target;
                    AppUtils.startActivity(activity, V2RuleUserRewardActivity.class);
                    return;
                }
                return;
            }
            LastIssueRankActivity activity2 = (LastIssueRankActivity) this.target;
            AppUtils.startActivity(activity2, V2RulePromotionRewardActivity.class);
        } else {
            throw null;
        }
    }

    private void onBindTelClick(int action)
    {
        switch (action)
        {
          case 0:
          {
            ((V2LoginBindTelActivity) target).finish();
          }
          return;
          case 1:
          {
            // The phone field is checked before the code field, so when both are empty only the
            // phone-number toast is shown.
            if (AppHelper.isEmptyText((EditText)((V2LoginBindTelActivity) target)
                    .findView(ResourceIds.et_tel)))
            {
              AppUtils.showToast("请输入手机号码");
              return;
            }
            if (AppHelper
                    .isEmptyText((EditText)((V2LoginBindTelActivity) target)
                            .findView(ResourceIds.et_code)))
            {
              AppUtils.showToast("请输入验证码");
              return;
            }
            String openId = ((V2LoginBindTelActivity) target).openId;
            // With no openId the click ends silently: no toast, no loading indicator, no request.
            if (openId == null)
              return;
            LoginPresenter presenter =
                    (LoginPresenter)((V2LoginBindTelActivity)
                            target).presenter;
            EditText editText = (EditText) ((V2LoginBindTelActivity) target)
                    .findView(ResourceIds.et_tel);
            // The Kotlin intrinsic throws if findView returned null, naming the field in the
            // message.
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editText,
                    "et_tel");
            String phone = editText.getText().toString();
            EditText editText1 = (EditText) ((V2LoginBindTelActivity) target)
                    .findView(ResourceIds.et_code);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editText1,
                    "et_code");
            String code = editText1.getText().toString();
            // Loading is shown only when the presenter has a view attached, and the request is
            // made only when it has an api.
            ProfileView profileView = presenter.view;
            if (profileView != null)
            {
                profileView.showLoading();
              }
             UserApi userApi = presenter.api;
             if (userApi != null)
              {
                // The bind request carries openId, phone and code, and LoginCallback receives the
                // same three values for handling the result.
                Observable observable = userApi.bindPhoneAndSyncData(openId, phone, code);
                AppUtils.subscribe(observable, new LoginCallback(presenter,
                                openId, phone, code));
              }
          }
          return;
          case 2:
          {
            if (AppHelper.isEmptyText((EditText)((V2LoginBindTelActivity)
                    target).findView(ResourceIds.et_tel)))
            {
              AppUtils.showToast("请输入手机号码");
            } else
            {
              EditText editText = (EditText) ((V2LoginBindTelActivity) target)
                      .findView(ResourceIds.et_tel);
              kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editText,
                      "et_tel");
              // An empty field and a badly formed number get different toasts; only a number that
              // StringUtils.isValidPhone accepts reaches the presenter.
              if (StringUtils.isValidPhone(editText.getText().toString()))
              {
                LoginPresenter presenter =
                        (LoginPresenter)((V2LoginBindTelActivity)
                        target).presenter;
                EditText editText1 =
                        (EditText) ((V2LoginBindTelActivity)
                                target).findView(ResourceIds.et_tel);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editText1,
                        "et_tel");
                // The phone field is read again here; its text is the number sent for the code
                // request.
                String tel = editText1.getText().toString();
                ProfileView profileView = presenter.view;
                if (profileView != null)
                {
                    profileView.showLoading();
                  }
                UserApi userApi = presenter.api;
                if (userApi != null)
                  {
                    Observable observable = userApi.sendPhoneVerifyCode(tel);
                    // The code request result is handled by LogoutCallback, built with the
                    // presenter and the phone number.
                    AppUtils.subscribe(observable, new LogoutCallback(presenter, tel));
                  }
              } else
              {
                AppUtils.showToast("请输入正确的手机号");
              }
            }
          }
          return;
          default:
        }
         throw null;
    }
}
