/*
 * Runs the advanced real-name check: the user types a name and ID card number, both fields filter
 * what is typed, and the confirm action validates them before asking the server for a verification
 * token. The token request goes through PayPresenter, whose results go to a
 * SeniorRealNameAuthListener built around this activity. onAfterInit fills and locks the form from
 * the cached user account, and runs again whenever a USER_UPDATE_OK event arrives. The liveness
 * engine is set up in initView and released in onDestroy.
 */
package com.zx.core.code.v2.activity;

import com.fenberel.android.kuaibang.R;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.util2.Logger;
import app.util2.StringUtils;
import app.widget.dialog.ProgressDialog;
import app.user.api.UserApi;
import app.presenter.common.PayPresenter;
import app.presenter.common.TokenCallback;
import app.account.verify.SeniorRealNameAuthListener;
import app.model.UserAccount;
import app.text.SimpleTextWatcher;
import app.share.AppHelper;
import app.share.KeyValue;
import app.ui.ids.ResourceIds;
import app.common.CommonUtils;

import com.obvavo.sdk.android.alive.ui.api.AliveUiEngine;
import com.fenberel.android.kuaibang.App;
import com.zx.core.code.activity.BaseActivity;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;

import lib.idcard.IdCardValidator;

import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class V2SeniorRealNameActivity extends BaseActivity {
    public static final int MODE_NONE = 0;
    /**
     * Set by the confirm action from the name and ID fields just before the token request; null
     * until the first confirm passes validation.
     */
    public String realName;
    public String idCardNumber;
    public HashMap viewCache;

    @Override
    public ApiProxy createPresenter() {
        // Presenter callbacks are delivered to a SeniorRealNameAuthListener built around this
        // activity rather than to the activity itself.
        return new PayPresenter(new SeniorRealNameAuthListener(this));
    }

    @Override
    public void initView() {
        // The dialog is created here so the confirm action can show it; CommonUtils.init gets the
        // same key string that ConfirmClickAction sends with the token request.
        this.progressDialog = new ProgressDialog(this);
        CommonUtils.init(getApplication(), "YOUR_ALIVE_APP_KEY");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The liveness engine is released after the base teardown, on every destroy.
        AliveUiEngine.getInstance().release();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_v2_senior_real_name;
    }

    @Override
    public void onInitData() {
    }

    @Override
    public void initListener() {
        TextView tips_tv = (TextView) findView(ResourceIds.tips_tv);
        if (tips_tv != null) {
            String tips = "每人最多有3次认证机会\n完成悬赏主实名能获得什么？\n" +
                    "1、增加店铺发布的任务权重值，获得更高的曝光度\n" +
                    "2、增加店铺信誉度，获得店铺悬赏主实名标识";
            // This color is applied to the three phrases passed below, each of which must appear
            // in the tips text.
            int highlightColor = Color.parseColor("#F44956");
            try {
                tips_tv.setText(AppUtils.setHighlightSpans(tips, highlightColor, "更高的曝光度", "3次", "悬赏主实名标识"));
            } catch (Exception e) {
                // A phrase missing from the text leaves the tips unset; the error is reported.
                Logger.reportError(e);
            }
        }

        FrameLayout back = (FrameLayout) findView(ResourceIds.back);
        if (back != null) {
            // Tapping back only closes the screen, through FinishClickAction.
            AppUtils.setSingleClickListener(back, 0L, new FinishClickAction(), 1);
        }

        EditText et_name = (EditText) findView(ResourceIds.et_name);
        if (et_name != null) {
            et_name.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Text that passes isValidName is left alone; otherwise the filtered text is
                    // written back. The watcher is removed before setText and added again after,
                    // since setText would otherwise call onTextChanged again from inside itself;
                    // the cursor is then moved to the end.
                    if (!StringUtils.isValidName(String.valueOf(s))) {
                        EditText editText = (EditText) findView(ResourceIds.et_name);
                        if (editText != null) {
                            editText.removeTextChangedListener(this);
                            String input = String.valueOf(s);
                            Objects.requireNonNull(V2SeniorRealNameActivity.this);
                            // keep only CJK characters, commas and middle dots
                            Regex regex = new Regex("[^[\u4e00-\u9fbf],\u00b7]");
                            editText.setText(regex.replace(input, ""));
                            editText.setSelection(editText.getText().length());
                            editText.addTextChangedListener(this);
                        }
                    }
                }
            });
        }
        EditText et_id_card = (EditText) findView(ResourceIds.et_idCard);
        if (et_id_card != null) {
            et_id_card.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Unlike the name watcher, this one filters on every change, even when nothing
                    // needs removing, so each keystroke rewrites the field and puts the cursor at
                    // the end.
                    Intrinsics.checkParameterIsNotNull(s, "s");
                    EditText editText = (EditText) findView(ResourceIds.et_idCard);
                    if (editText != null) {
                        editText.removeTextChangedListener(this);
                        String input = s.toString();
                        // keep only digits, x, X and *
                        Regex regex = new Regex("[^[0123456789xX*]]");
                        editText.setText(regex.replace(input, ""));
                        editText.setSelection(editText.getText().length());
                        editText.addTextChangedListener(this);
                    }
                }
            });
        }
        Button confirm_btn = (Button) findView(ResourceIds.confirm_btn);
        if (confirm_btn != null) {
            // Confirm runs ConfirmClickAction, which validates the fields before any request is
            // made.
            AppUtils.setSingleClickListener(confirm_btn, 0L, new ConfirmClickAction(), 1);
        }
    }

    @Override
    public void onAfterInit() {
        UserAccount userInfo = App.userInfo;
        // With no cached account the form keeps its layout defaults.
        if (userInfo != null) {
            // Already verified: the button is disabled and reads "已认证"; otherwise it is enabled
            // and reads "下一步".
            if (userInfo.isAdvancedAuthRealName()) {
                Button confirm_btn = (Button) findView(ResourceIds.confirm_btn);
                if (confirm_btn != null) {
                    confirm_btn.setEnabled(false);
                }
                Button confirm_btn2 = (Button) findView(ResourceIds.confirm_btn);
                if (confirm_btn2 != null) {
                    confirm_btn2.setText("已认证");
                }
            } else {
                Button confirm_btn = (Button) findView(ResourceIds.confirm_btn);
                if (confirm_btn != null) {
                    confirm_btn.setEnabled(true);
                }
                Button confirm_btn2 = (Button) findView(ResourceIds.confirm_btn);
                if (confirm_btn2 != null) {
                    confirm_btn2.setText("下一步");
                }
            }
            String realName = userInfo.getRealName();
            // A stored real name is filled in and locked; without one the field stays editable and
            // keeps whatever the user typed.
            if (!TextUtils.isEmpty(realName)) {
                EditText et_name = (EditText) findView(ResourceIds.et_name);
                if (et_name != null) {
                    et_name.setText(realName);
                }
                EditText et_name2 = (EditText) findView(ResourceIds.et_name);
                if (et_name2 != null) {
                    et_name2.setEnabled(false);
                }
            } else {
                EditText et_name = (EditText) findView(ResourceIds.et_name);
                if (et_name != null) {
                    et_name.setEnabled(true);
                }
            }
            String identityNum = userInfo.getIdentityNum();
            // Worked cases: stored ID and verified gives the ID shown and locked; stored ID but
            // not verified gives a cleared, editable field, so the ID is typed again; no stored ID
            // leaves the field editable.
            if (!TextUtils.isEmpty(identityNum)) {
                if (userInfo.isAdvancedAuthRealName()) {
                    EditText et_id_card = (EditText) findView(ResourceIds.et_idCard);
                    if (et_id_card != null) {
                        et_id_card.setEnabled(false);
                    }
                    EditText et_id_card2 = (EditText) findView(ResourceIds.et_idCard);
                    if (et_id_card2 != null) {
                        et_id_card2.setText(identityNum);
                    }
                } else {
                    EditText et_id_card = (EditText) findView(ResourceIds.et_idCard);
                    if (et_id_card != null) {
                        et_id_card.setText("");
                    }
                    EditText et_id_card2 = (EditText) findView(ResourceIds.et_idCard);
                    if (et_id_card2 != null) {
                        et_id_card2.setEnabled(true);
                    }
                }
            } else {
                EditText et_id_card = (EditText) findView(ResourceIds.et_idCard);
                if (et_id_card != null) {
                    et_id_card.setEnabled(true);
                }
            }
        }
    }

    public View findView(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(resId);
        // Views are cached by id after the first findViewById; an id that finds nothing is stored
        // as null and searched again next time.
        if (view == null) {
            view = findViewById(resId);
            viewCache.put(resId, view);
        }
        return view;
    }

    @Override
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMsg(KeyValue keyValue) {
        String key = null;
        if (keyValue != null) {
            key = keyValue.key;
        }
        if (key != null) {
            // Only USER_UPDATE_OK acts, reloading the form from App.userInfo; the equals check
            // rules out another key with the same hash, and null messages or keys are ignored.
            switch (key.hashCode()) {
                case -261292642:
                    if (key.equals("USER_UPDATE_OK")) {
                        onAfterInit();
                        return;
                    }
                    break;
            }
        }
    }

    /**
     * Click action for the back view; the Unit return satisfies Function1.
     */
    final class FinishClickAction extends Lambda<Unit> implements Function1<View, Unit> {
        FinishClickAction() {
            super(1);
        }

        public final Unit invoke(View it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            finish();
            return Unit.INSTANCE;
        }
    }

    final class ConfirmClickAction extends Lambda<Unit> implements Function1<View, Unit> {
        ConfirmClickAction() {
            super(1);
        }

        /**
         * Checks run in order and stop at the first failure with a toast: empty name, empty ID,
         * then ID format.
         */
        public final Unit invoke(View it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            if (AppHelper.isEmptyText((EditText) findView(ResourceIds.et_name))) {
                AppUtils.showToast("请输入收款人姓名！");
                return Unit.INSTANCE;
            }
            if (AppHelper.isEmptyText((EditText) findView(ResourceIds.et_idCard))) {
                AppUtils.showToast("请输入身份证号！");
                return Unit.INSTANCE;
            }
            // Below Android 7.0 (API 24) the ID is checked with StringUtils.isValidIdCard, and
            // from 7.0 on with IdCardValidator; both give the same toast on failure.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                String feature = "et_idCard";
                EditText et_idCard = (EditText) findView(ResourceIds.et_idCard);
                // Throws if the layout has no et_idCard view.
                Intrinsics.checkExpressionValueIsNotNull(et_idCard, feature);
                String text = et_idCard.getText().toString();
                if (!StringUtils.isValidIdCard(text)) {
                    AppUtils.showToast("身份证号有误，请查正后再输入！");
                    return Unit.INSTANCE;
                }
            } else {
                String feature = "et_idCard";
                EditText et_idCard = (EditText) findView(ResourceIds.et_idCard);
                Intrinsics.checkExpressionValueIsNotNull(et_idCard, feature);
                String text = et_idCard.getText().toString();
                if (!IdCardValidator.isValid(text)) {
                    AppUtils.showToast("身份证号有误，请查正后再输入！");
                    return Unit.INSTANCE;
                }
            }
            String feature = "et_name";
            EditText editText = (EditText) findView(ResourceIds.et_name);
            Intrinsics.checkExpressionValueIsNotNull(editText, feature);
            // Name and ID are stored in fields only after every check has passed.
            realName = editText.getText().toString();
            String feature2 = "et_idCard";
            EditText et_idCard = (EditText) findView(ResourceIds.et_idCard);
            Intrinsics.checkExpressionValueIsNotNull(et_idCard, feature2);
            idCardNumber = et_idCard.getText().toString();
            // The token request is skipped when there is no presenter or api; its result goes to
            // TokenCallback together with the key string.
            PayPresenter presenter = (PayPresenter) V2SeniorRealNameActivity.this.presenter;
            if (presenter != null) {
                String appKey = "YOUR_ALIVE_APP_KEY";
                UserApi userApi = presenter.api;
                if (userApi != null) {
                    AppUtils.subscribe(userApi.getAdvancedAuthRealNameToken("YOUR_ALIVE_APP_KEY"), new TokenCallback(presenter, appKey));
                }
            }

            // The progress dialog is shown after the request is subscribed and is not closed here.
            ProgressDialog progressDialog = V2SeniorRealNameActivity.this.progressDialog;
            if (progressDialog != null) {
                progressDialog.show();
            }
            return Unit.INSTANCE;
        }
    }
}
